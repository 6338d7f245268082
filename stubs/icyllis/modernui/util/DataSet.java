// Stand-in for Modern UI's saved state bundle; nothing is saved.
package icyllis.modernui.util;

public class DataSet {
}
