/*
 * Builds the voice page: under the header, a vertical page holds the Speak entry and a hidden
 * panel with the mic button and the Close entry. Each click goes to an ActionClickListener with
 * its action number. The constructor also creates the text-to-speech engine, the speech recognizer
 * and the mic's pulse animator. Launcher keeps a single VoiceController and shuts the engine and
 * the recognizer down in onDestroy.
 */
package app.voice;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lwsipl.visionarylauncher2.R;

import app.ui.panel.BasePanel;
import format.ConnectivityState;

/**
 * The voice page: a header whose back icon leaves the page (action 0), a Speak entry that shows
 * the voice panel (action 3), and the panel with the mic button (action 1) and a Close entry that
 * hides it (action 4).
 */
public final class VoiceController extends BasePanel {
    public final Context context;
    public final LinearLayout panel;
    public final ImageView micButton;
    public final TextToSpeech tts;
    public final SpeechRecognizer recognizer;
    public final Animator pulseAnimation;
    /** Mic tints, hex digits without '#': the theme colour while listening, white otherwise. */
    public final String activeColor;
    public final String inactiveColor = "FFFFFF";
    public boolean isListening;

    public VoiceController() {
        // init() is called before launcher, rowHeight or root is read; none of them is declared
        // here.
        init();
        context = launcher;
        activeColor = launcher.getThemeColor();
        addHeader(launcher.getString(R.string.voice));
        backIcon.setOnClickListener(new ActionClickListener(this, 0));

        LinearLayout page = new LinearLayout(launcher);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The page is placed one pixel below the header row, as the menu list is.
        page.setY(rowHeight + 1);
        page.addView(createButton(launcher.getString(R.string.speak), 3));
        root.addView(page);

        panel = new LinearLayout(launcher);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        // The panel starts hidden, so only the Speak entry shows until the panel is made visible.
        panel.setVisibility(View.GONE);
        micButton = new ImageView(launcher);
        micButton.setLayoutParams(new LinearLayout.LayoutParams(rowHeight * 2, rowHeight * 2));
        micButton.setImageResource(R.drawable.mic_off);
        // The mic starts idle, matching isListening's initial false: the off icon with a white
        // tint.
        micButton.setColorFilter(Color.parseColor("#" + inactiveColor));
        micButton.setOnClickListener(new ActionClickListener(this, 1));
        panel.addView(micButton);
        panel.addView(createButton(launcher.getString(R.string.close), 4));
        page.addView(panel);

        // The init listener ignores the status it receives.
        tts = new TextToSpeech(launcher, status -> { });
        recognizer = SpeechRecognizer.createSpeechRecognizer(launcher);
        // One pulse grows the mic to 1.2 times its size on both axes and back again over 600 ms;
        // pulse() starts it.
        pulseAnimation = ObjectAnimator.ofPropertyValuesHolder(micButton,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f));
        pulseAnimation.setDuration(600);
    }

    private TextView createButton(String word, int action) {
        TextView button = new TextView(launcher);
        // Each entry spans the full width, is one row tall and has centred bold text.
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        button.setGravity(Gravity.CENTER);
        button.setText(word);
        ConnectivityState.styleText(button, 18, fontSize, textHex, typeface, Typeface.BOLD);
        button.setOnClickListener(new ActionClickListener(this, action));
        return button;
    }

    /** Plays the mic's pulse once. */
    public static void pulse(Animator animation) {
        // The method is static, so the caller passes pulseAnimation in.
        animation.start();
    }
}
