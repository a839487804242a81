/*
 * Handles taps for the voice UI, choosing the behavior by an action code fixed at construction and
 * keeping all state on the shared VoiceController. Code 3 shows the owner's panel and the default
 * hides it, 0 opens the launcher home page, 2 does nothing, and 1 toggles speech recognition based
 * on the owner's isListening flag.
 */
package app.voice;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final VoiceController owner;

    public ActionClickListener(VoiceController voiceController, int action) {
        this.action = action;
        this.owner = voiceController;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 to 3 falls into default and hides the panel.
        switch (this.action) {
            default: {
                this.owner.panel.setVisibility(View.GONE);
                return;
            }
            case 3: {
                this.owner.panel.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                return;
            }
            case 0: {
                Launcher.instance.openPage(Launcher.PAGE_HOME);
                return;
            }
            case 1: {
                if (!this.owner.isListening) {
                    // Without RECORD_AUDIO, recognition is not started and permission is requested
                    // with request code 23 instead. The steps below still mark the mic as on in
                    // both cases.
                    if (this.owner.context.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                        this.owner.recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
                    } else {
                        this.owner.activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 23);
                    }
                    if (this.owner.tts != null) {
                        // QUEUE_FLUSH drops any speech already queued before the greeting.
                        this.owner.tts.speak("Thanks for having me.", TextToSpeech.QUEUE_FLUSH, null);
                    }
                    this.owner.isListening = true;
                    this.owner.micButton.setImageDrawable(Launcher.launcherContext.getResources().getDrawable(R.drawable.mic_on));
                    // The stored colors are hex digits without a leading '#', so it is added here.
                    // parseColor throws IllegalArgumentException if the result is not a valid
                    // color.
                    this.owner.micButton.setColorFilter(Color.parseColor("#" + this.owner.activeColor));
                    VoiceController.pulse(this.owner.pulseAnimation);
                    return;
                }
                // A tap while listening reverses the start path: the flag is cleared, the off icon
                // and inactive color are shown, and the recognizer is stopped.
                this.owner.isListening = false;
                this.owner.micButton.setImageDrawable(Launcher.launcherContext.getResources().getDrawable(R.drawable.mic_off));
                this.owner.micButton.setColorFilter(Color.parseColor("#" + this.owner.inactiveColor));
                this.owner.recognizer.stopListening();
            }
        }
    }
}
