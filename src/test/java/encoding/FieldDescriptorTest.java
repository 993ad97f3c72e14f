/*
 * Checks that FieldDescriptor equality and hash code depend on both the name and the properties
 * map. A missing property or a different name makes descriptors unequal, and toString lists only
 * the property values.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Collections;

import org.junit.Test;

public class FieldDescriptorTest {
    @Test
    public void equalityAndHashCoverNameAndProperties() {
        FieldDescriptor tagged = new FieldDescriptor("id", Collections.singletonMap(Integer.class, 7));
        assertEquals(new FieldDescriptor("id", Collections.singletonMap(Integer.class, 7)), tagged);
        assertEquals(new FieldDescriptor("id", Collections.singletonMap(Integer.class, 7)).hashCode(), tagged.hashCode());
        assertNotEquals(FieldDescriptor.of("id"), tagged);
        assertNotEquals(FieldDescriptor.of("name"), FieldDescriptor.of("id"));
        assertEquals("FieldDescriptor{name=id, properties=[7]}", tagged.toString());
    }
}
