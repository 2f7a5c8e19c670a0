// Stand-in for XPage's XPageActivity (not served): hosts pages (fragments) on a back stack; as the container activity it opens the page named in its Intent.
package com.xuexiang.xpage.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class XPageActivity extends AppCompatActivity {

    private static final String KEY_PAGE = "xpage_page";
    private static final String KEY_ARGS = "xpage_args";
    private static Map<String, String> pagesByName;

    /** True once a subclass shows its own layout: pages then open in a new container activity. */
    private boolean ownContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = getIntent().getStringExtra(KEY_PAGE);
        if (savedInstanceState == null && page != null) {
            showPage(page, getIntent().getBundleExtra(KEY_ARGS));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        ownContent = true;
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        ownContent = true;
        super.setContentView(view);
    }

    /**
     * Opens a page: in a new container activity when asked to or when this activity shows a layout of its own,
     * else on top of the pages of this activity (the page below waits, paused, until it comes back).
     */
    public Fragment openPage(Class<? extends Fragment> page, Bundle args, boolean newActivity) {
        if (newActivity || ownContent) {
            Intent intent = new Intent(this, XPageActivity.class).putExtra(KEY_PAGE, page.getName());
            if (args != null) {
                intent.putExtra(KEY_ARGS, args);
            }
            startActivity(intent);
            return null;
        }
        return showPage(page.getName(), args);
    }

    private Fragment showPage(String className, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.getFragmentFactory().instantiate(getClassLoader(), className);
        fragment.setArguments(args != null ? args : new Bundle());
        Fragment current = fm.findFragmentById(android.R.id.content);
        FragmentTransaction ft = fm.beginTransaction().add(android.R.id.content, fragment, className);
        if (current != null) {
            ft.hide(current).setMaxLifecycle(current, Lifecycle.State.STARTED).addToBackStack(className);
        }
        ft.commit();
        return fragment;
    }

    /** Opens the page whose @Page name is pageName. */
    public Fragment openPage(String pageName, Bundle args, CoreAnim anim, boolean addToBackStack, boolean newActivity) {
        String className = findPage(pageName);
        if (className == null) {
            throw new IllegalArgumentException("No page named " + pageName);
        }
        try {
            return openPage(Class.forName(className, false, getClassLoader()).asSubclass(Fragment.class), args, newActivity);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Fragment R(String pageName, Bundle args, CoreAnim anim, boolean addToBackStack, boolean newActivity) {
        return openPage(pageName, args, anim, addToBackStack, newActivity);
    }

    /** Back to the page before; with no page before, the activity finishes. */
    public void popPage() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /** The @Page names of the app's classes, found once on the class path (XPage's annotation processor lists them). */
    private synchronized String findPage(String pageName) {
        if (pagesByName == null) {
            pagesByName = new HashMap<>();
            String path = getPackageName().replace('.', '/');
            try {
                Enumeration<URL> roots = getClassLoader().getResources(path);
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if ("file".equals(root.getProtocol())) {
                        scanDir(new File(root.toURI()), getPackageName());
                    } else if ("jar".equals(root.getProtocol())) {
                        JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            if (name.startsWith(path + "/") && name.endsWith(".class")) {
                                addPage(name.substring(0, name.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot list the pages", e);
            }
        }
        return pagesByName.get(pageName);
    }

    private void scanDir(File dir, String pkg) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                scanDir(file, pkg + "." + name);
            } else if (name.endsWith(".class")) {
                addPage(pkg + "." + name.substring(0, name.length() - 6));
            }
        }
    }

    private void addPage(String className) {
        if (className.contains("$")) {
            return;
        }
        try {
            Page page = Class.forName(className, false, getClassLoader()).getAnnotation(Page.class);
            if (page != null) {
                String simpleName = className.substring(className.lastIndexOf('.') + 1);
                pagesByName.put(page.name().isEmpty() ? simpleName : page.name(), className);
            }
        } catch (Throwable ignored) {
            // a class that cannot be loaded is no page
        }
    }
}
