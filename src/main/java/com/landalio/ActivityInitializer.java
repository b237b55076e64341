package com.landalio;

public interface ActivityInitializer {

    void initActivity();
}
