package com.pelvotor.app.config;

public class Config {
    /**
     * Both URLs end in "/" so relative paths resolve beneath them. Without it the last segment
     * would be replaced.
     */
    public static final String API_URL = "https://app-service.example/api/v1/";
    public static final String WEB_APP_URL = "https://app-service.example/";
}
