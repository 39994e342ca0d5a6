/*
 * Runs once as a coroutine body to register a built-in list of promoted apps and then start the
 * mobile ads SDK for the main activity. invoke creates a fresh copy bound to the same activity and
 * runs invokeSuspend on it. That body does both steps in order and returns without suspending. The
 * promo list is a literal JSON array, so changing the promoted apps means editing the string
 * handed to CrossPromoManager.
 */
package app.video2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.ads.MobileAds;
import com.draranor.video_editor.activity.MainActivity;

import org.draranor.cross_promo.helpers.CrossPromoManager;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ua.y_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CrossPromoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the context for the promo list and, through its application context, for the ads
     * SDK; InitListener receives it too.
     */
    public final MainActivity activity;

    public CrossPromoLoader(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is dropped; only the activity carries over to the copy.
        return new CrossPromoLoader(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a CoroutineScope and continuation a Continuation, or the casts throw. The
        // result is whatever invokeSuspend returns.
        return ((CrossPromoLoader) create((CoroutineScope)scope, 
                (Continuation)continuation))
                .invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // marker is read but never returned, so this body completes in a single resume.
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        q0.b_2.m(result);
        // Uses the shared INSTANCE, so the list goes to the one manager that every caller of
        // INSTANCE reaches.
        CrossPromoManager previ = CrossPromoManager.INSTANCE;
        MainActivity activity = this.activity;
        // The array holds seven objects with the same keys. pkg_name, name, short_des and long_des
        // are text and rating is a number. total_downloads and reviews are display strings such as
        // 50K+. Five image fields cover the icon and the 1x1, 4x5, 9x16 and 16x9 banners, and
        // priority is an integer from 4 to 7. Entries run from priority 7 down to 4. A new entry
        // must keep the same keys and valid JSON escaping inside the Java string literal.
        previ.setCrossProductsFromJsonString(activity, 
            "[\n    {\n        \"pkg_name\": \"com.examplestudio.noise_reducer_v3\",\n        \"name\": \"Audio Video Noise Reducer V3\",\n        \"short_des\": \"Enhance your audio quality by reducing unwanted noise effortlessly.\",\n        \"long_des\": \"AI-powered tool effectively silences the Noise and Capture the Clarity.\",\n        \"rating\": 4.3,\n        \"total_downloads\": \"50K+\",\n        \"icon\": \"\",\n        \"banner1x1\": \"\",\n        \"banner4x5\": \"\",\n        \"banner9x16\": \"\",\n        \"banner16x9\": \"\",\n        \"priority\": 7,\n        \"reviews\": \"750+\"\n    },\n    {\n        \"pkg_name\": \"com.examplestudio.video_editor\",\n        \"name\": \"Video Editor & Maker - Chitro\",\n        \"short_des\": \"Edit videos effortlessly with advanced features.\",\n        \"long_des\": \"Cut, trim, crop, and add professional features like filters, text, and more.\",\n        \"rating\": 4.7,\n        \"total_downloads\": \"10K+\",\n        \"icon\": \"\",\n        \"banner1x1\": \"\",\n        \"banner4x5\": \"\",\n        \"banner9x16\": \"\",\n        \"banner16x9\": \"\",\n        \"priority\": 7,\n        \"reviews\": \"170+\"\n    },\n    {\n        \"pkg_name\": \"com.examplestudio.audio_video_noise_reducer\",\n        \"name\": \"Audio Video Noise Reducer V2\",\n        \"short_des\": \"Enhance your audio quality by reducing unwanted noise effortlessly.\",\n        \"long_des\": \"AI-powered tool effectively silences the Noise and Capture the Clarity.\",\n        \"rating\": 4.8,\n        \"total_downloads\": \"100K+\",\n        \"icon\": \"\",\n        \"banner1x1\": \"\",\n        \"banner4x5\": \"\",\n        \"banner9x16\": \"\",\n        \"banner16x9\": \"\",\n        \"priority\": 6,\n        \"reviews\": \"1K+\"\n    },\n    {\n        \"pkg_name\": \"com.examplestudio.video_converter\",\n        \"name\": \"Video Converter, Compressor\",\n        \"short_des\": \"Fastest video & audio converter & compressor for all formats\",\n        \"long_des\": \"Effortlessly convert and compress any video or audio format with unmatched speed.\",\n        \"rating\": 4.7,\n        \"total_downloads\": \"10M+\",\n        \"icon\": \"\",\n        \"banner1x1\": \"\",\n        \"banner4x5\": \"\",\n        \"banner9x16\": \"\",\n        \"banner16x9\": \"\",\n        \"priority\": 5,\n        \"reviews\": \"193K+\"\n    },\n    {\n        \"pkg_name\": \"com.video_converter.video_compressor\",\n        \"name\": \"Video Compressor\",\n        \"short_des\": \"Most efficient app for reducing file sizes effectively.\",\n        \"long_des\": \"Reduces file size, supports formats, offers custom compression settings.\",\n        \"rating\": 4.7,\n        \"total_downloads\": \"5M+\",\n        \"icon\": \"\",\n        \"banner1x1\": \"\",\n        \"banner4x5\": \"\",\n        \"banner9x16\": \"\",\n        \"banner16x9\": \"\",\n        \"priority\": 5,\n        \"reviews\": \"158k+\"\n    },\n    {\n        \"pkg_name\": \"com.examplestudio.noice_reducer\",\n        \"name\": \"Audio Video Noise Reducer\",\n        \"short_des\": \"Enhance your audio quality by reducing unwanted noise effortlessly.\",\n        \"long_des\": \"AI-powered tool effectively silences the Noise and Capture the Clarity.\",\n        \"rating\": 4.6,\n        \"total_downloads\": \"1M+\",\n        \"icon\": \"\",\n        \"banner1x1\": \"\",\n        \"banner4x5\": \"\",\n        \"banner9x16\": \"\",\n        \"banner16x9\": \"\",\n        \"priority\": 4,\n        \"reviews\": \"46K+\"\n    },\n    {\n        \"pkg_name\": \"com.video_joiner.video_merger\",\n        \"name\": \"Video Merger, Joiner (MP4, 3GP, MKV,MOV, AVI)\",\n        \"short_des\": \"Merge/Join/Combine any number of videos together.\",\n        \"long_des\": \"Merge videos effortlessly, supporting various formats for input and output.\",\n        \"rating\": 4.5,\n        \"total_downloads\": \"1M+\",\n        \"icon\": \"\",\n        \"banner1x1\": \"\",\n        \"banner4x5\": \"\",\n        \"banner9x16\": \"\",\n        \"banner16x9\": \"\",\n        \"priority\": 4,\n        \"reviews\": \"17K+\"\n    }\n]", 
            true);
        // Ads start only after the promo list is set. MobileAds.initialize gets the application
        // context, while InitListener gets the activity itself.
        MobileAds.initialize(activity.getApplicationContext(), new InitListener(activity));
        return y_2.a;
    }
}
