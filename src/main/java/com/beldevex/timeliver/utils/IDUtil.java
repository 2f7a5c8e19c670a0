/*
 * Generates random hex identifiers from UUIDs and builds quoted, comma-joined value lists for SQL
 * IN clauses.
 */
package com.beldevex.timeliver.utils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IDUtil {
    private IDUtil(){}
    /**
     * Removing the four hyphens from the 36-character UUID text leaves 32 hex characters.
     */
    public static String randomId(){
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String randomDevId(){
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // With the dev- prefix, the id is 36 characters long.
        return "dev-".concat(uuid);
    }

    /**
     * For ["a","b"] the builder holds 'a','b', and cutting the trailing comma gives 'a','b'. An
     * empty list yields an empty string.
     */
    public static String toSqlInList(List<String> list){
        StringBuilder in = new StringBuilder();
        for (String s : list)
        {
            in.append("'");
            in.append(s);
            in.append("',");
        }
        return in.length() == 0 ? "" : in.substring(0, in.length() - 1);
    }

    public static String toSqlInListFromIdMaps(List<Map<String, String>> idsMaps){
        StringBuilder in = new StringBuilder();
        for (Map<String, String> s : idsMaps)
        {
            in.append("'");
            // A map without an id key appends the text null inside quotes.
            in.append(s.get("id"));
            in.append("',");
        }
        return in.length() == 0 ? "" : in.substring(0, in.length() - 1);
    }

    public static String toSqlInListFromCsv(String csv){
        // String.split drops trailing empty parts but keeps a lone empty string, so an empty csv
        // gives one element and the result ''. The builder is therefore never empty when the last
        // character is cut.
        String[] ss = csv.split(",");
        StringBuilder in = new StringBuilder();
        for (String s : ss)
        {
            in.append("'");
            in.append(s);
            in.append("',");
        }
        return in.substring(0, in.length() - 1);
    }
}
