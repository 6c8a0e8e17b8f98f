package api;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardario.core.ASerializable;
import com.gardario.core.InfaDatabaseHandler;
import com.infa.im.guardianstreams.R;

import java.util.ArrayList;

/**
 * The program's main screen, which ImBaseScreen extends; the screens' shared settings live here
 * as static members as they come into the build.
 */
public class AppSettings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<ASerializable> accounts = new InfaDatabaseHandler(this).getXCUsers();
        if (!accounts.isEmpty()) {
            ((TextView) findViewById(R.id.main_account)).setText(accounts.get(accounts.size() - 1).name);
        }
    }
}
