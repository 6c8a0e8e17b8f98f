package pickers;

import androidx.leanback.widget.GuidedActionsStylist;

/** The recording form's actions stylist; its time action is edited as text in the standard rows. */
public class PickerActionsStylist extends GuidedActionsStylist {
}
