/*
 * Robolectric tests for the voice page reached through openPage(PAGE_VOICE). They cover the
 * numbered codes of ActionClickListener, which show or hide the panel, the back icon that returns
 * home, and the mic button with and without the RECORD_AUDIO permission. Each test starts a fresh
 * launcher through openVoice. assertMic checks the mic's state by both its drawable resource and
 * its SRC_ATOP colour filter.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.speech.RecognizerIntent;
import android.view.View;

import com.lwsipl.visionarylauncher2.HomeScreenTest;
import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** The voice page: showing and hiding its panel, and the mic toggle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h1000dp-xhdpi")
public class VoicePanelTest {
    /**
     * Starts the launcher, switches to the voice page and returns the controller the launcher
     * holds for it.
     */
    static VoiceController openVoice() {
        Launcher launcher = HomeScreenTest.start();
        launcher.openPage(Launcher.PAGE_VOICE);
        return launcher.voiceController;
    }

    /**
     * colorHex comes without a leading '#', which is added here before parsing; the filter is
     * compared by equals against a freshly built one.
     */
    static void assertMic(VoiceController voice, int drawable, String colorHex) {
        assertEquals(drawable, shadowOf(voice.micButton.getDrawable()).getCreatedFromResId());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#" + colorHex), PorterDuff.Mode.SRC_ATOP), voice.micButton.getColorFilter());
    }

    @Test
    public void action3ShowsThePanelAndOtherCodesHideIt() {
        VoiceController voice = openVoice();
        assertEquals(View.GONE, voice.panel.getVisibility());
        // Code 3 is the only code here that shows the panel; 4 hides it, and 2 leaves it hidden
        // when it is already gone.
        new ActionClickListener(voice, 3).onClick(null);
        assertEquals(View.VISIBLE, voice.panel.getVisibility());
        new ActionClickListener(voice, 4).onClick(null);
        assertEquals(View.GONE, voice.panel.getVisibility());
        new ActionClickListener(voice, 2).onClick(null);
        assertEquals(View.GONE, voice.panel.getVisibility());
        voice.backIcon.performClick();
        // Checks the static Launcher.instance, so the back icon acts on the launcher that instance
        // points to.
        assertEquals(Launcher.PAGE_HOME, Launcher.instance.currentPage);
    }

    @Test
    public void micWithoutPermissionAsksForIt() {
        VoiceController voice = openVoice();
        // Without the permission the click asks for it with request code 23, but it still speaks,
        // marks listening, lights the mic and starts the pulse.
        voice.micButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(voice.activity).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals("Thanks for having me.", shadowOf(voice.tts).getLastSpokenText());
        assertTrue(voice.isListening);
        assertMic(voice, R.drawable.mic_on, voice.activeColor);
        assertTrue(voice.pulseAnimation.isStarted());
    }

    @Test
    public void micWithPermissionListensAndTogglesBack() {
        VoiceController voice = openVoice();
        // The permission is granted before the click, so the recognizer gets a speech intent and
        // no permission request is made.
        shadowOf(voice.activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        voice.micButton.performClick();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent().getAction());
        assertNull(shadowOf(voice.activity).getLastRequestedPermission());
        assertTrue(voice.isListening);
        // A second click turns listening off and sets the mic back to mic_off in inactiveColor.
        voice.micButton.performClick();
        assertFalse(voice.isListening);
        assertMic(voice, R.drawable.mic_off, voice.inactiveColor);
    }
}
