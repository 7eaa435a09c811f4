/*
 * Empty Activity subclass that adds no behavior of its own.
 */
package activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
