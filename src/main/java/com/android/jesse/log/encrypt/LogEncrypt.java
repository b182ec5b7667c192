package com.android.jesse.log.encrypt;

/**
 * Turns a line into what is written to disk. The tree ships no implementation: with none set,
 * lines are written as they are.
 */
public interface LogEncrypt {

    String encrypt(String content);
}
