/*
 * A zero-argument factory whose output depends on the kind fixed at construction. Kinds 0 to 28
 * each select an object: caches, value holders, a JSON adapter, a logger, audio focus requests,
 * placeholder images and painters, or shared singletons. Any other kind yields
 * DefaultState.INSTANCE. Builder cases create a new object on every invoke, while the remaining
 * cases return shared instances or, for kind 13, null.
 */
package app.network.client;

import android.graphics.Matrix;
import android.graphics.PathMeasure;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.Build;

import app.runtime.ComposerUtils;
import app.runtime.StateKey;

import app.compose.state.DefaultState;
import app.compose.state.MusicSource;
import app.compose.state.NoneState;

import app.logging.BreadcrumbLogger;

import app.promo.Section;

import app.serial.Fill;
import app.serial.FillCompanion;

import app.ui3.Defaults;

import app.util2.ScreenComposableHost;

import app.convert2.ValueConverter;

import audio.AudioFocusHelper;

import cache.CacheStore;

import com.cynenix.base.model.user.UserProfile;
import com.cynenix.base.navigation.params.WhatsNewParams;
import com.cynenix.base.util.LocalDateAdapter;

import app.ui.compose2.CollectionUtils;

import composition.Locals;
import composition.Placeholders;

import json.JsonBuilder;
import json.JsonOptionSetter;
import json.Moshi;

import httpclient.HttpClientBuilder;

import snapshot.StateFlowHolder;

import dispatch.Dispatchers;

import scheduling.IoScheduler;
import scheduling.Scheduler;

import slider.ContentSource;

import functions.Function0;

import graphics.BitmapImage;
import graphics.LayoutMeasure;

import holder.ValueHolder;

import painter.BitmapImagePainter;
import painter.ImagePainter;

import path.PathSampler;
import path.PathUtils;

import vector.VectorBuilder;
import vector.VectorImage;

import java.util.List;

public final class ServiceFactory implements Function0 {
    /**
     * Set once, so every invoke on a given factory returns the same kind of result.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // Kinds 0 and 1 both produce a new CacheStore, so the two share behavior.
                return new CacheStore();
            case 1:
                return new CacheStore();
            case 2:
                // Creates a state whose initial value is the empty string.
                return ComposerUtils.createState("");
            case 3:
                // The adapter is configured with the date adapter and a factory from
                // JsonOptionSetter(6) before the UserProfile adapter is requested.
                JsonBuilder jsonBuilder = new JsonBuilder();
                jsonBuilder.add(LocalDateAdapter.INSTANCE);
                jsonBuilder.addFactory(new JsonOptionSetter(6));
                return (new Moshi(jsonBuilder)).adapter(UserProfile.class);
            case 4:
                return new BreadcrumbLogger("NetworkUtil");
            case 5:
                Matrix matrix = PathUtils.MATRIX;
                // Returns a new sampler over a fresh PathMeasure each time, so callers never share
                // measuring state.
                return new PathSampler(new PathMeasure());
            case 6:
                // Kinds 6, 7, 8, 10 and 11 each return a new, separate ValueHolder.
                return new ValueHolder();
            case 7:
                return new ValueHolder();
            case 8:
                return new ValueHolder();
            case 9:
                FillCompanion companion = Fill.Companion;
                return Defaults.DEFAULT;
            case 10:
                return new ValueHolder();
            case 11:
                return new ValueHolder();
            case 12:
                Scheduler scheduler = Dispatchers.DEFAULT;
                return IoScheduler.INSTANCE;
            case 13:
                StateKey key = Locals.CURRENT;
                // This kind returns null, so callers must handle a null result.
                return null;
            case 14:
                return Placeholders.EMPTY;
            case 15:
                return new HttpClientBuilder();
            case 16:
                // Builds the what's-new screen data with an empty id, a button label, a link, a
                // title and one Section.
                String id = "";
                String buttonLabel = "Continue with Facebook Community";
                String link = "https://community.example/groups/beta-testers";
                String title = "Northwind Beta Testers";
                List sections = CollectionUtils.listOfSingle(new Section("Hey Northwind Beta Testers!", "Our Facebook community is a great place for inspiration. As a beta tester, please refrain from disclosing any information about our beta product to the public. If you have questions, please contact Customer Support.", "https://assets.example/images/community-banner"));
                return new WhatsNewParams(id, buttonLabel, link, title, sections);
            case 17:
                // The builder starts with gain 1, and setFocusGain below replaces it with 3.
                AudioFocusRequest.Builder focusRequestBuilder = new AudioFocusRequest.Builder(1);
                AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
                attributesBuilder.setUsage(14);
                attributesBuilder.setContentType(3);
                focusRequestBuilder.setAudioAttributes(attributesBuilder.build());
                focusRequestBuilder.setFocusGain(3);
                // The extra options are applied only on API level 28 or newer. Older devices get
                // the request without them.
                if (Build.VERSION.SDK_INT >= 28) {
                    AudioFocusHelper.applyApi28Options(focusRequestBuilder);
                }

                return focusRequestBuilder.build();
            case 18:
                // Gain 1 is replaced by 2, and no audio attributes are set, unlike kind 17.
                AudioFocusRequest.Builder requestBuilder = new AudioFocusRequest.Builder(1);
                requestBuilder.setFocusGain(2);
                return requestBuilder.build();
            case 19:
                return ScreenComposableHost.create(new ValueConverter(5));
            case 20:
                return new ContentSource();
            case 21:
                StateFlowHolder observer = new StateFlowHolder(new ValueConverter(10));
                // The holder is started before it is returned, so callers receive it already
                // running.
                observer.start();
                return observer;
            case 22:
                // Kinds 22 and 25 share the same emptyBitmap value. Kind 25 wraps it in a new
                // painter on every call.
                return (BitmapImage) MusicSource.emptyBitmap.getValue();
            case 23:
                int width = 1;
                int height = 1;
                // Produces a layout measure of width 1 and height 1.
                return LayoutMeasure.create(width, height, 0, 28);
            case 24:
                // width and height are declared under case 23 but must be assigned again here,
                // because a jump to case 24 skips case 23's initializers.
                width = 1;
                height = 1;
                // Builds a 1 by 1 vector image named emptyImageVector with a 1 by 1 viewport.
                return (new VectorBuilder("emptyImageVector", (float) width, (float) height, 1.0F, 1.0F, 0L, 0, false, 224)).build();
            case 25:
                return new BitmapImagePainter((BitmapImage) MusicSource.emptyBitmap.getValue());
            case 26:
                return (ImagePainter) MusicSource.emptyPainter.getValue();
            case 27:
                return (VectorImage) MusicSource.emptyVector.getValue();
            case 28:
                return NoneState.INSTANCE;
            default:
                return DefaultState.INSTANCE;
        }
    }
}
