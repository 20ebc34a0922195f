/*
 * Gives JSON null a shared INSTANCE whose getContent always returns the text null, with
 * JsonNullSerializer as its serializer.
 */
package app.model.serial;

import om.l_2;

/**
 * Singleton that represents the JSON null value.
 */
@l_2(with = JsonNullSerializer.class)
public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    public static final String NULL_TEXT = "null";

    public JsonNull() {
        super(null);
    }

    @Override
    public String getContent() {
        return NULL_TEXT;
    }

    /**
     * Returns the same serializer that the class-level annotation names.
     */
    public final om.d_2 serializer() {
        return JsonNullSerializer.INSTANCE;
    }
}
