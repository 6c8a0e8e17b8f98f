package api2;

/** Told which row of a catch-up date list was picked. */
public interface CatchupSelectionListener {
    void onDateSelected(int position);
}
