// Stand-in for the image library's load options (library piece).
package options;

public class Options {
}
