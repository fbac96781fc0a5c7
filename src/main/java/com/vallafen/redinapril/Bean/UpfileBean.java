package com.vallafen.redinapril.Bean;

import java.io.File;

/**
 * A file to upload; the part's file name is prefix + "_" + the file's name.
 */
public class UpfileBean {

    private File file;
    private String prefix;

    public UpfileBean(File file, String prefix) {
        this.file = file;
        this.prefix = prefix;
    }

    public File getFile() {
        return file;
    }

    public String getPrefix() {
        return prefix;
    }
}
