package com.vallafen.redinapril.Bean;

/**
 * The URL of an uploaded file.
 */
public class loadPicBean {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
