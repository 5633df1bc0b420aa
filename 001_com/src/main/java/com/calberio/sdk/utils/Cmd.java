package com.calberio.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Cmd {
    /**
     * Set file permissions program path
     */
    private static final String CHMOD_CMD = "chmod";

    /**
     * Change the permissions of a file or directory
     */
    public static void chmod(String permission, String path) {
        // The chmod output is discarded, so a failed permission change goes unnoticed.
        exec(new String[]{CHMOD_CMD, permission, path});
    }

    /**
     * get program runtime output
     *
     * @param cmd run program
     * @return Program Run feedback information
     */
    public static String exec(String[] cmd) {
        // The error output comes first in the result and standard output follows it, split by a
        // newline.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InputStream outs = null;
        InputStream errs = null;
        Process process = null;
        try {
            ProcessBuilder builder = new ProcessBuilder(cmd);
            process = builder.start();

            // Getting standard error stream
            errs = process.getErrorStream();
            int ch;
            // Standard error is drained fully before standard output is read. A process that fills
            // its output pipe first can block here.
            while ((ch = errs.read()) != -1) {
                baos.write(ch);
            }
            baos.write("\n".getBytes());
            // Get standard output stream
            outs = process.getInputStream();
            while ((ch = outs.read()) != -1) {
                baos.write(ch);
            }
            // waitFor only runs after both streams reach end of file, so the exit code is never
            // checked.
            process.waitFor();
            byte[] buffer = baos.toByteArray();
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (errs != null) {
                    errs.close();
                }
                if (outs != null) {
                    outs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        // Any exception ends up here (an interruption keeps the thread's interrupt flag), so callers
        // cannot tell a failure from a run with no output.
        return "";
    }

}
