/*
 * Builds an AES SecretKeySpec from a reversed constant joined with LanguageLoader.getDateCode(),
 * and keeps the resulting seed in shared static state.
 */
package com.privazo.solution.vocabulary.diamond.service;

import android.app.IntentService;
import android.os.PowerManager;

import com.privazo.solution.vocabulary.diamond.util.LanguageLoader;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class CipherService extends IntentService {
    private static volatile PowerManager.WakeLock wakeLock = null;
    private static String keySeed = "KEY_SEED_PLACEHOLDER";

    public static SecretKey createSecretKey() {
        System.out.println("1290!@#$%");
        String reverse = new StringBuffer("KEY_PART").reverse().toString();
        // The combined seed replaces keySeed, so the date code read here determines the key
        // returned.
        keySeed = reverse + LanguageLoader.getDateCode();
        // The key bytes come from the platform default charset.
        SecretKeySpec secretKeySpec = new SecretKeySpec(keySeed.getBytes(), "AES");
        return secretKeySpec;
    }

    protected CipherService() {
        super(null);
    }
}
