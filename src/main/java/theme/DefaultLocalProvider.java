package theme;

import app.consent.flow.ConsentDefaults;
import common.IllegalActionException;
import common.LazyValue;
import common.UnitValue;
import components.ColorSchemeFactory;
import components.ConnectionState;
import components.DefaultShapes;
import components.PreviewFlags;
import components.ScrollStateHolder;
import components.Sizes;
import components.SnackbarState;
import components.TooltipHolder;
import components.TypographyDefaults;
import content.ContentDefaults;
import content.ContentLocals;
import core.CoreLocals;
import fonts.FontDefaults;
import function.ActionCallback;
import graphics.ColorFactory;
import graphics.PaddingHolder;
import identity.IdentityToken;
import lifecycle.LifecycleLocals;
import reflection.ReflectionCache;
import runtime.ComposeDiagnostics;
import runtime.ProvidedLocal;
import runtime.StaticLocal;
import toggle.ToggleState;
import tokens.TextStyles;
import typeface.FontDefaultValues;
import typeface.FontFamilyHolder;
import units.DpValue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.net.Socket;

/**
 * Supplies composition local defaults, with variant choosing which one. The IdentityToken
 * constructor always picks variant 7, the unit value.
 */
public final class DefaultLocalProvider implements ActionCallback {
    public final int variant;

    public DefaultLocalProvider(int variant) {
        this.variant = variant;
    }

    public DefaultLocalProvider(IdentityToken identityToken) {
        this.variant = 7;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.instance;
        switch (this.variant) {
            case 0:
                return V2ThemeDefaults.lightPalette;
            case 1:
                return new PaddingHolder(ColorFactory.ofInt(1308617531));
            case 2: {
                // Reads the local so its holder is initialized; the default itself is null.
                StaticLocal coreLocal = CoreLocals.localDefault;
                return null;
            }
            case 3:
                // This local has no default value, so reading it without a provider throws.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 4:
                // Each call returns a new, unconnected Socket. The instance is never shared.
                return new Socket();
            case 5: {
                // As in case 2, reading the static field initializes its holder, and the default
                // itself is null.
                ProvidedLocal ownerLocal = LifecycleLocals.owner;
                return null;
            }
            case 6: {
                ProvidedLocal configLocal = ConsentDefaults.PRIMARY_CONFIG;
                return null;
            }
            case 7:
                return unitValue;
            case 8:
                return Boolean.TRUE;
            case 9: {
                // Reads the default fonts first so their holder is initialized before the family
                // is returned.
                FontDefaultValues fontValues = FontDefaults.defaultFonts;
                return FontFamilyHolder.defaultFamily;
            }
            case 10: {
                ProvidedLocal contentLocal = ContentLocals.defaultLocal;
                return null;
            }
            case 11:
                return ContentDefaults.defaultValue;
            case 12: {
                float defaultSize = Sizes.defaultSize;
                return DefaultShapes.defaultShape;
            }
            case 13:
                return ColorSchemeFactory.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 14: {
                StaticLocal enabledLocal = ColorSchemeFactory.enabledLocal;
                return Boolean.TRUE;
            }
            case 15: {
                ToggleState connectedState = ConnectionState.connected;
                return Boolean.TRUE;
            }
            case 16:
                return new DpValue(48);
            case 17: {
                StaticLocal flagLocal = PreviewFlags.localFlag;
                return Boolean.FALSE;
            }
            case 18:
                return TypographyDefaults.defaults;
            case 19:
                return new SnackbarState();
            case 20:
                return new TooltipHolder();
            case 21:
                return new DpValue(0);
            case 22:
                return TextStyles.defaults;
            case 23:
                return new ScrollStateHolder();
            case 24:
                // Logs a warning and then throws. This default must never actually be read.
                ComposeDiagnostics.warn("Unexpected call to default provider");
                throw new IllegalActionException(0);
            case 25:
                // Like LocalLifecycleOwner above, these locals have no default and throw when no
                // provider is present.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 26:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 27:
                try {
                    // Looks up a hidden SQLiteDatabase method by reflection. Any failure yields
                    // null instead of an exception.
                    Method getThreadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    getThreadSessionMethod.setAccessible(true);
                    return getThreadSessionMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 28:
                try {
                    // Builds on the cached getThreadSession lookup. A null method, a null return
                    // type or a missing beginTransaction all yield null.
                    Method threadSessionMethod = (Method) ((LazyValue) ReflectionCache.threadSessionMethod).getValue();
                    if (threadSessionMethod != null) {
                        Class<?> sessionClass = threadSessionMethod.getReturnType();
                        if (sessionClass != null) {
                            return sessionClass.getDeclaredMethod(
                                    "beginTransaction",
                                    int.class,
                                    SQLiteTransactionListener.class,
                                    int.class,
                                    CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
            default:
                // Variants not listed above return the unit value, the same as variant 7.
                return unitValue;
        }
    }
}
