/*
 * Checks the binding classes' inflate methods. A real inflater must return a root with no parent
 * and its child views wired in. A stub inflater that returns a view lacking the required child, or
 * returns null, must raise a NullPointerException whose message names the missing id or rootView.
 */
package app.ui.binding;

import static org.junit.Assert.*;
import android.content.Context;
import android.view.*;
import android.widget.*;
import com.fongmi.android.tv.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
  Context c = App.instance;
  LayoutInflater inflater = LayoutInflater.from(c);
  /**
   * Stub inflater that returns the given view for any layout id. cloneInContext returns itself so
   * the stub survives any cloning inside inflate.
   */
  LayoutInflater ret(View view) {
    return new LayoutInflater(c) {
      public LayoutInflater cloneInContext(Context x) { return this; }
      public View inflate(int id, ViewGroup root, boolean attach) { return view; }
    };
  }
  @Test
  public void inflate() {
    var rb = RecyclerBinding.inflate(inflater);
    assertTrue(rb.type == 4 && rb.root == rb.getRoot() && rb.root.getParent() == null && rb.recycler.getParent() == rb.root);
    assertEquals("Missing required view with ID: com.fongmi.android.tv:id/recycler", assertThrows(NullPointerException.class, () -> RecyclerBinding.inflate(ret(new LinearLayout(c)))).getMessage());

    var parent = new FrameLayout(c);
    var b = TextItemBinding.inflate(inflater, parent);
    // Passing a parent without attaching leaves the parent empty but still gives the root
    // FrameLayout layout params.
    assertTrue(b.type == 4 && b.text == b.getRoot() && parent.getChildCount() == 0 && b.root.getLayoutParams() instanceof FrameLayout.LayoutParams);
    assertEquals("rootView", assertThrows(NullPointerException.class, () -> TextItemBinding.inflate(ret(null), parent)).getMessage());
  }
}
