/*
 * Forwards a switch's checked change to the static AppSettings.onSwitchChanged, together with a
 * Firestore document reference and five switches fixed at construction. The switch that changed
 * and its new state are passed last. One instance can therefore listen to any of the five switches
 * while the handler still learns which one fired.
 */
package api;

import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.firestore.DocumentReference;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DocumentReference document;
    public final SwitchMaterial switch1;
    public final SwitchMaterial switch2;
    public final SwitchMaterial switch3;
    public final SwitchMaterial switch4;
    public final SwitchMaterial switch5;

    public SwitchCheckedListener(DocumentReference document, SwitchMaterial switch1, SwitchMaterial switch2, SwitchMaterial switch3, SwitchMaterial switch4, SwitchMaterial switch5) {
        this.document = document;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.switch5 = switch5;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings.onSwitchChanged(this.document, this.switch1, this.switch2, this.switch3, this.switch4, this.switch5, compoundButton, isChecked);
    }
}
