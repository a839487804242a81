package app.voice;

import android.content.Intent;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.lwsipl.visionarylauncher2.Launcher;
import com.lwsipl.visionarylauncher2.R;
import permissions.PermissionRequests;

/**
 * Runs one fixed action code per listener, chosen at construction.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final VoiceController owner;

    public ActionClickListener(VoiceController voiceController, int n) {
        this.action = n;
        this.owner = voiceController;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0–3 hides the panel.
        switch (this.action) {
            default: {
                // 8 is View.GONE, so the hidden panel takes no layout space; 0 below is
                // View.VISIBLE.
                this.owner.panel.setVisibility(8);
                return;
            }
            case 3: {
                this.owner.panel.setVisibility(0);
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
                // Action 1 toggles listening; the flag, mic icon and tint are switched together so
                // they stay in step.
                if (!this.owner.isListening) {
                    if (this.owner.context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                        this.owner.recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
                    } else {
                        PermissionRequests.requestPermissions(this.owner.activity, new String[]{"android.permission.RECORD_AUDIO"}, 23);
                    }
                    if (this.owner.tts != null) {
                        TextToSpeech textToSpeech = this.owner.tts;
                        // Queue mode 0 is QUEUE_FLUSH, dropping speech still pending.
                        textToSpeech.speak("Thanks for having me.", 0, null);
                    }
                    this.owner.isListening = true;
                    this.owner.micButton.setImageDrawable(Launcher.launcherContext.getResources().getDrawable(R.drawable.mic_on));
                    // activeColor must be bare hex digits, e.g. "00FF00"; parseColor throws
                    // otherwise.
                    this.owner.micButton.setColorFilter(Color.parseColor("#" + this.owner.activeColor));
                    VoiceController.pulse(this.owner.pulseAnimation);
                    return;
                }
                this.owner.isListening = false;
                this.owner.micButton.setImageDrawable(Launcher.launcherContext.getResources().getDrawable(R.drawable.mic_off));
                this.owner.micButton.setColorFilter(Color.parseColor("#" + this.owner.inactiveColor));
                this.owner.recognizer.stopListening();
            }
        }
    }
}
