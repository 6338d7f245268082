// Stand-in for Modern UI's context that views are created in.
package icyllis.modernui.core;

public class Context {
}
