// Stand-in for XPage's CoreAnim (not served): the page transitions the app names.
package com.xuexiang.xpage.enums;

public enum CoreAnim {
    none, slide
}
