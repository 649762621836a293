/*
 * Decides at startup whether this copy counts as registered, and records a positive answer in a
 * local registry file. checkUpdate first reads the registry file and then fetches a remote flag
 * list; a registered copy only opens the posts window, and only when the flag is set. An
 * unregistered copy is checked against a remote block list and against the path of its own jar;
 * passing both can write the registry, while failing either calls Library.init. postsLine is
 * filled as a side effect of reading the flag list and later handed to PostsWindow, so
 * readUpdateFlag must run before openPosts.
 */
package app;

import de.dravonor.ism.ISMMain;

import core.Framework;
import files.FileUtil;
import gui.Library;
import gui.PostsWindow;
import json.JsonList;
import json.JsonMap;
import jsonparser.JsonParseException;
import jsonparser.JsonReader;
import log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class UpdateChecker {
    private File registryFile;
    /**
     * Filled by readRegistry from the file's reg list and kept by writeRegistry when it rewrites
     * the file; it stays null until a registry file with a reg list has been parsed.
     */
    private ArrayList<String> registeredVersions;
    /**
     * First line starting with posts that comes before the version line in the flag file; it stays
     * null if there is none.
     */
    private String postsLine;
    private boolean registered;

    /**
     * Starts true; Bootstrap overwrites it with checkUpdate's result, and isInitDone acts only
     * when it is false.
     */
    private static boolean initDone = true;

    public UpdateChecker() {
        // Calling getParentFile twice climbs two levels, so for a framework directory a/b/c the
        // registry file is a/ims.rg.
        registryFile = new File(new File(Framework.getDirectory()).getParentFile().getParentFile(), "ims.rg");
    }

    public static boolean checkUpdate(UpdateChecker checker) {
        boolean print = false;
        // Collects a status line that is logged only if print is set below.
        StringBuilder builder = new StringBuilder().append("2.5 MC-1.12");
        boolean rg = readRegistry(checker);
        // The remote flag is fetched even when the registry already says registered.
        boolean od = fetchUpdateFlag(checker);
        builder.append("rg: ").append(rg).append(", od: ").append(od);
        checker.registered = rg;
        if (rg) {
            if (od) {
                print = true;
                openPosts(checker);
            }
        } else {
            try {
                print = true;
                // Registration needs both checks to pass; for example, wl true with on false
                // leaves registered false, and Library.init is called.
                boolean wl = isAllowed();
                boolean on = isRunningFromIsmJar();
                builder.append(", wl: ").append(wl).append(", on: ").append(on);
                checker.registered = wl && on;
                if (checker.registered) {
                    // The registry file is written only when the remote flag is false.
                    if (!od) {
                        writeRegistry(checker);
                    }
                } else {
                    initLibrary();
                }
            } catch (Exception ex) {
                Logger.logException(ex);
            } finally {
                // Runs even when a check threw, so posts still open if the flag is set and
                // registration succeeded.
                if (od && checker.registered) {
                    openPosts(checker);
                }
            }
        }
        if (print) {
            Logger.logMessage(builder.toString());
        }
        return checker.registered;
    }

    public static boolean fetchUpdateFlag(UpdateChecker checker) {
        try {
            // Any exception, including the format error thrown for a bad flag, turns into false
            // here.
            return readUpdateFlag(checker, "2.5 MC-1.12", "1.12");
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return false;
    }

    public static boolean readUpdateFlag(UpdateChecker checker, String version, String mc) throws IOException {
        // The file name comes from mc, so mc "1.12" requests update1.12.txt.
        URL url = new URL("https://portal.example/update" + mc + ".txt");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.addRequestProperty("User-Agent", "Mozilla/4.76");
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            // The first line starting with the version decides the result and stops the read;
            // posts lines that come earlier set postsLine once.
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(version)) {
                    reader.close();
                    inputStream.close();
                    // the last character of the matching line is the flag: 't' or 'f'
                    final char postfix = line.charAt(line.length() - 1);
                    // For example, a matching line ending in 't' returns true; any last character
                    // other than 't' or 'f' throws.
                    if (postfix == 't') {
                        return true;
                    } else if (postfix == 'f') {
                        return false;
                    } else {
                        throw new IllegalArgumentException("illegal format");
                    }
                } else if (checker.postsLine == null && line.startsWith("posts")) {
                    checker.postsLine = line;
                }
            }
            reader.close();
            inputStream.close();
        } catch (UnknownHostException ex) {
            final String path = url.getPath();
            Logger.logFailure("no connection " + path, ex);
        } catch (FileNotFoundException ex) {
            final String path = url.getPath();
            Logger.logFailure("update file not found " + path, ex);
        } finally {
            // The disconnect in finally runs on every exit path, including the early returns
            // inside the loop.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;
    }

    public static boolean readRegistry(UpdateChecker checker) {
        // A missing registry file means not registered.
        if (!checker.registryFile.exists()) {
            return false;
        }
        final String string = FileUtil.read(checker.registryFile);
        try {
            // Expects a JSON object whose reg entry is a list of strings.
            JsonMap holder = (JsonMap) new JsonReader().parse(string);
            JsonList reg = (JsonList) holder.get("reg");
            if (reg == null) {
                return false;
            }
            checker.registeredVersions = new ArrayList<>(reg.size());
            // The loop stops at the first match, so registeredVersions then holds only the entries
            // up to and including it; with no match it holds them all.
            for (Object s : reg) {
                String version = (String) s;
                checker.registeredVersions.add(version);
                if (version.equals("2.5 MC-1.12")) {
                    return true;
                }
            }
        } catch (JsonParseException ex) {
            // an unreadable registry file counts as registered
            Logger.logException(ex);
            return true;
        }
        return false;
    }

    public static boolean isAllowed() {
        try {
            // Any exception here counts as allowed.
            return checkBlacklist("2.5", "1.12");
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return true;
    }

    public static boolean checkBlacklist(String version, String mc) throws IOException {
        URL url = new URL("https://portal.example/blacklist.txt");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.addRequestProperty("User-Agent", "Mozilla/4.76");
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String current;
            while ((current = reader.readLine()) != null) {
                // A line blocks this copy if it equals the bare version or the version with its MC
                // suffix, such as "2.5" or "2.5 MC-1.12".
                if (current.equals(version) || current.equals(version + " MC-" + mc)) {
                    reader.close();
                    inputStream.close();
                    return false;
                }
            }
            reader.close();
            inputStream.close();
        } catch (UnknownHostException ex) {
            final String path = url.getPath();
            Logger.logFailure("no connection " + path, ex);
            return true;
        } catch (FileNotFoundException ex) {
            final String path = url.getPath();
            Logger.logFailure("blacklist not found " + path, ex);
            return true;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return true;
    }

    public static boolean isRunningFromIsmJar() {
        boolean on = false;
        // Path of the jar or folder that ISMMain was loaded from.
        String path = ISMMain.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        // All three substrings must appear somewhere in the path, in any order.
        on |= path.contains("ism") && path.contains("2.5") && path.contains("1.12");
        return on;
    }

    public static boolean isInitDone() {
        // Each call made while the flag is false runs Library.init again; the flag itself is not
        // changed here.
        if (!initDone) {
            initLibrary();
        }
        return initDone;
    }

    private static void openPosts(UpdateChecker checker) {
        PostsWindow.setPosts(checker.postsLine);
        new PostsWindow();
    }

    private static void initLibrary() {
        Library.init();
    }

    public static void writeRegistry(UpdateChecker checker) {
        // Rebuilds the whole file: vers "1" plus the reg list, with the current version added if
        // absent, so a read list of ["2.4 MC-1.12"] is written back as ["2.4 MC-1.12", "2.5
        // MC-1.12"].
        JsonMap holder = new JsonMap();
        holder.put("vers", "1");
        JsonList arr = new JsonList();
        if (checker.registeredVersions != null) {
            arr.addAll(checker.registeredVersions);
        }
        if (!arr.contains("2.5 MC-1.12")) {
            arr.add("2.5 MC-1.12");
        }
        holder.put("reg", arr);
        final String s = holder.toJson();
        FileUtil.write(checker.registryFile, s, true);
    }

    public File getRegistryFile() {
        return registryFile;
    }

    public String getPostsLine() {
        return postsLine;
    }

    public static void setInitDone(boolean initDone) {
        UpdateChecker.initDone = initDone;
    }
}
