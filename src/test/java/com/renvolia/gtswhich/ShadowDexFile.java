/*
 * Robolectric shadow of DexFile that lets dex-scanning code find ARouter's generated route classes
 * on the JVM. The constructors, loadDex and close do no file work, and entries returns
 * routeClassNames. That method gathers the classes that sit directly in the routes package from
 * three sources: class-path directories, jar resource URLs, and the jars named on the surefire or
 * java class path. A TreeSet holds them, so the result is sorted and holds no duplicates.
 */
package com.renvolia.gtswhich;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test side of the host: lists ARouter's route tables from the class path, as Android's dex listing would. */
@Implements(DexFile.class)
public class ShadowDexFile {
    static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    @Implementation
    protected void __constructor__(String fileName) {}

    @Implementation
    protected void __constructor__(File file) {}

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        // Builds a DexFile through the shadowed constructor, so the paths are ignored and nothing
        // is opened.
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(routeClassNames());
    }

    @Implementation
    protected void close() {}

    static Set<String> routeClassNames() {
        String dir = ROUTES_PACKAGE.replace('.', '/');
        Set<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                // For a directory, lists only its direct .class files. Six is the length of
                // ".class", so Foo.class becomes the routes package name plus ".Foo".
                if ("file".equals(url.getProtocol())) {
                    Path base = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.list(base)) {
                        files.map(p -> p.getFileName().toString())
                                .filter(n -> n.endsWith(".class"))
                                .forEach(n -> names.add(ROUTES_PACKAGE + "." + n.substring(0, n.length() - 6)));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection c = url.openConnection();
                    // Turns off caching so the JarFile closed by try-with-resources is not one
                    // shared through the connection cache.
                    c.setUseCaches(false);
                    try (JarFile jar = ((JarURLConnection) c).getJarFile()) {
                        addFromJar(jar, dir, names);
                    }
                }
            }
            // Also reads every jar named on the surefire class path, or on java.class.path when
            // that is unset. Names found both here and above collapse in the set.
            String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path", ""));
            for (String entry : cp.split(File.pathSeparator)) {
                if (entry.endsWith(".jar") && new File(entry).isFile()) {
                    try (JarFile jar = new JarFile(entry)) {
                        addFromJar(jar, dir, names);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            // Any IO or URI failure surfaces as an unchecked exception, so the caller scanning
            // routes fails instead of seeing a partial list.
            throw new IllegalStateException("cannot list " + ROUTES_PACKAGE, e);
        }
        return names;
    }

    private static void addFromJar(JarFile jar, String dir, Set<String> names) {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            String n = entries.nextElement().getName();
            // Accepts only entries directly under dir: no slash may follow "dir/", so classes in
            // subpackages are skipped.
            if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                names.add(n.substring(0, n.length() - 6).replace('/', '.'));
            }
        }
    }
}
