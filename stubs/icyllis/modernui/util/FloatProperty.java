// Stand-in for Modern UI's animatable float property.
package icyllis.modernui.util;

public interface FloatProperty<T> {
    void setValue(T object, float value);
}
