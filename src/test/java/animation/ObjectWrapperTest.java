package animation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;

public class ObjectWrapperTest {
    /** A collection run's token stays current until the generation moves on. */
    @Test
    public void runTokenIsCurrentUntilTheGenerationAdvances() {
        ObjectWrapper generation = new ObjectWrapper(19);
        assertTrue(generation.isCurrent(0L));
        long next = ((AtomicLong) generation.value).incrementAndGet();
        assertFalse(generation.isCurrent(0L));
        assertTrue(generation.isCurrent(next));
    }
}
