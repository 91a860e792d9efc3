/*
 * One shared instance holds four Lazy fields, each creating its writer on the first call to value
 * and returning that same writer afterwards. context and entries name the same instance.
 */
package registry;

import app.model.ActionPayloadWriter;
import app.model.FlagConfigWriter;
import app.model.ScreenSerializer;
import app.model.TimedValueWriter;
import kotlin.Lazy;
import kotlin.LazyKt;

// The writers of the model templates, each made on first use.
public final class Registry {
    public static final Registry context = new Registry();
    public static final Registry entries = context;

    public final Lazy<Object> actionPayloadWriter = LazyKt.lazy(ActionPayloadWriter::new);
    public final Lazy<Object> flagConfigWriter = LazyKt.lazy(FlagConfigWriter::new);
    public final Lazy<Object> timedValueWriter = LazyKt.lazy(TimedValueWriter::new);
    public final Lazy<Object> screenConfigWriter = LazyKt.lazy(ScreenSerializer.TemplateWriter::new);

    /**
     * The constructor is private, so the shared instance is the only one.
     */
    private Registry() {
    }
}
