// Stand-in for the image library's lifecycle (library piece): listeners are added and removed.
package com.bumptech.glide.manager;

public interface oOoOo0O0Oo0o0OoO_2 {
    void oOoO0o0oOo0oO0Oo(OoOoO0O0o0oOoO0O_2 listener);

    void oOoOo0O0Oo0o0OoO(OoOoO0O0o0oOoO0O_2 listener);
}
