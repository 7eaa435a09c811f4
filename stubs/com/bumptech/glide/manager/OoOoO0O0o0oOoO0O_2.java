// Stand-in for the image library's lifecycle listener (library piece).
package com.bumptech.glide.manager;

public interface OoOoO0O0o0oOoO0O_2 {
    void oOoOoO0oOoO0OoOo();
}
