package com.elvarel.common.startup;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.*;

import android.content.Context;
import android.widget.Toast;

import java.util.Base64;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupCheckTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsLongNoticeFromThirdCallOn() {
        StartupCheck.showNoticeOnce(context);
        StartupCheck.showNoticeOnce(context);
        assertEquals(0, shownToastCount());
        StartupCheck.showNoticeOnce(context);
        assertEquals(1, shownToastCount());
        assertEquals(Toast.LENGTH_LONG, getLatestToast().getDuration());
        assertFalse(getTextOfLatestToast().isEmpty());
        StartupCheck.showNoticeOnce(context);
        assertEquals(2, shownToastCount());
    }

    @Test
    public void noticeTextFollowsRegion() {
        Locale saved = Locale.getDefault();
        String ru = noticeIn(new Locale("ru", "RU"));
        String us = noticeIn(Locale.US);
        assertEquals(ru, noticeIn(new Locale("uk", "UA")));
        assertNotEquals(ru, us);
        assertEquals(us, noticeIn(new Locale("ru")));
        Locale.setDefault(saved);
    }

    private String noticeIn(Locale locale) {
        Locale.setDefault(locale);
        for (int i = 0; i < 3; i++) {
            StartupCheck.showNoticeOnce(context);
        }
        return getTextOfLatestToast();
    }

    @Test
    public void decodesBase64WithOrWithoutPadding() {
        String text = "caf\u00e9";
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        assertEquals(text, StartupCheck.decodeBase64(Base64.getEncoder().encodeToString(bytes)));
        assertEquals(text, StartupCheck.decodeBase64(Base64.getEncoder().withoutPadding().encodeToString(bytes)));
    }
}
