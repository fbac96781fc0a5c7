/*
 * Checks that a fresh start at the welcome screen goes on to the login screen, through AppTest's
 * open and next.
 */
package com.vallafen.redinapril;

import com.vallafen.redinapril.Activity.LoginActivity;
import com.vallafen.redinapril.Activity.WelcomeActivity;

import org.junit.Test;

public class SmokeTest extends AppTest {
    @Test
    public void welcomeWithoutTokenOpensLogin() {
        next(open(WelcomeActivity.class, null), LoginActivity.class);
    }
}
