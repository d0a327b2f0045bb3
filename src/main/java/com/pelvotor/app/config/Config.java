package com.pelvotor.app.config;

public class Config {
    /**
     * Both URLs end in "/" so relative paths resolve beneath them. Without it the last segment
     * would be replaced. The system property pelvotor.api.url, read once per process, points the
     * app at another API.
     */
    public static final String API_URL = System.getProperty("pelvotor.api.url", "https://app-service.example/api/v1/");
    public static final String WEB_APP_URL = "https://app-service.example/";
}
