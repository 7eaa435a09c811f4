/*
 * Tests context elements and continuation chaining. threadLocal checks that a DelayedPost acts as
 * a context element keyed by its ThreadLocal. A key for that ThreadLocal finds it, and removing
 * that key leaves the empty context, while other keys miss. updateThreadContext installs the
 * post's value and returns the old one. resume checks that plain values and an exceptional state
 * pass through nested ResumableContinuations to the sink. It also checks that caller frames follow
 * the nesting, that an interceptor in a continuation's context sees the value before passing it
 * on, and that ServiceRegistry holds a single PlatformService.
 */
package app.coroutine;

import static org.junit.Assert.*;
import context.*;
import java.util.*;
import job.*;
import org.junit.Test;

public class CoroutineTest {
  Context none = EmptyContext.instance;
  @Test
  public void threadLocal() {
    ThreadLocal<Object> local = new ThreadLocal<>(); local.set("old");
    var post = new DelayedPost(new values.Value(7), local);
    // key is a new object, so post.get(key) returning post shows that lookup matches on the
    // wrapped ThreadLocal rather than on key identity.
    Key key = new ThreadLocalKey(local), other = new ThreadLocalKey(new ThreadLocal());
    assertTrue(post.get(key) == post && post.minusKey(key) == none && post.get(other) == null && post.minusKey(other) == post);
    assertEquals("x1", post.fold("x", (a, e) -> a + "1"));
    // Returns the ThreadLocal's previous value "old" and leaves post.value in local.
    assertTrue("old".equals(post.updateThreadContext(none)) && post.value == local.get());
    // Two elements with different ThreadLocals combine into a context that folds twice, so the
    // count goes 0, 1, 2.
    assertEquals(2, post.plus(new DelayedPost(post.value, new ThreadLocal())).fold(0, (a, e) -> (Integer) a + 1));
  }
  @Test
  public void resume() {
    var got = new ArrayList<Object>();
    var sink = new ContinuationBase(none, true) { public void onResumed(Object s) { got.add(s); } };
    ResumableContinuation inner = new ResumableContinuation(none, sink), rc = new ResumableContinuation(none, inner);
    // Both the direct onResumed call and resumeWith reach the sink, in that order, through inner.
    rc.onResumed("a"); rc.resumeWith("b");
    Error x = new Error();
    rc.dispatchResume(new CompletionStates.Exceptional(x));
    assertEquals("[a, b]", "" + got.subList(0, 2));
    assertSame(x, ((CompletionStates.Exceptional) got.get(2)).cause);
    assertTrue(rc.getCallerFrame() == inner && inner.getCallerFrame() == null);
    var via = new ArrayList<Object>();
    interception.ContinuationUtils.Interceptor i = new interception.ContinuationUtils.Interceptor() {
      public Key getKey() { return interception.ContinuationUtils.KEY; }
      public Element get(Key k) { return k == getKey() ? this : null; }
      public Object fold(Object o, kotlin.jvm.functions.Function2 f) { return f.invoke(o, this); }
      public Context plus(Context c) { return c; }
      public Context minusKey(Key k) { return none; }
      public Resumable interceptContinuation(continuation.Continuation c) { return v -> { via.add(v); c.resumeWith(v); }; }
    };
    new ResumableContinuation(none, new ResumableContinuation(i, sink)).resumeWith("c");
    assertTrue(via.equals(List.of("c")) && got.get(3).equals("c"));
    assertTrue(ServiceRegistry.services.size() == 1 && ServiceRegistry.services.get(0) instanceof services.PlatformService);
  }
}
