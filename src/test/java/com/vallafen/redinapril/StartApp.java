package com.vallafen.redinapril;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vallafen.redinapril.Activity.LoginActivity;
import com.vallafen.redinapril.Activity.MainActivity;
import com.vallafen.redinapril.Activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start (not a test; surefire's default run leaves it out): the launcher under Robolectric
 * against the stand-in backend, followed to the screen it opens, optionally logged in with
 * -Dlogin=NAME -Dpassword=PWD. Prints the screen's texts and saves target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Activity screen = next(open(WelcomeActivity.class, null), LoginActivity.class);
        String name = System.getProperty("login");
        if (name != null) {
            type(screen, R.id.et_phone, name);
            type(screen, R.id.et_pwd, System.getProperty("password", ""));
            screen.findViewById(R.id.login_login).performClick();
            screen = next(screen, MainActivity.class);
        }
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + "\n" + String.join("\n", texts(root, true)));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
