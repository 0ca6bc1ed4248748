package app.util.data;

import com.lormedex.ydn.entity.LightMemberEntity;

import java.util.Objects;

/**
 * Checks a parsed entity before it is bound: a response without "data" parses to null and fails
 * here, before any view is touched.
 */
public final class EntityProcessor {

    public static void process(LightMemberEntity entity) {
        Objects.requireNonNull(entity, "data");
    }
}
