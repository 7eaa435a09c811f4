/*
 * Activity whose options menu holds one Refresh item; menuBuilds counts how often the menu has
 * been built.
 */
package ui;

import android.app.Activity;
import android.view.Menu;

public class MenuActivity extends Activity {
    public int menuBuilds;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuBuilds++;
        menu.add("Refresh");
        return true;
    }
}
