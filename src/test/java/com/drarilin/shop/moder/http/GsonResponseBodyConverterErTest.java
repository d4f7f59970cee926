/*
 * Feeds JSON or HTML bodies through the response converter that BaseConverterFactory.create()
 * returns, as Retrofit would, and checks either the parsed BaseBean or the CustomException it
 * throws. convert builds the converter for a TypeToken's full generic type; refused expects the
 * throw and returns it. The cases cover success, a failed returnState, an empty list with and
 * without totals, and an upload result page.
 */
package com.drarilin.shop.moder.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.HttpUrl;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Converter;

/** The reply envelope the app's server uses, read through the factory RetrofitHelper installs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GsonResponseBodyConverterErTest {

    @SuppressWarnings("unchecked")
    private static <T> T convert(TypeToken<T> type, String body) throws Exception {
        // The TypeToken's Type keeps generic arguments such as BaseBean<Siteinfo>, so the
        // converter sees the whole target type.
        Converter<ResponseBody, ?> converter = BaseConverterFactory.create()
                .responseBodyConverter(type.getType(), new Annotation[0], null);
        return (T) converter.convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static CustomException refused(TypeToken<?> type, String body) throws Exception {
        try {
            convert(type, body);
        } catch (CustomException e) {
            return e;
        }
        // fail throws an AssertionError, so the return after it only satisfies the compiler.
        fail("no CustomException for " + body);
        return null;
    }

    @Test
    public void successIsParsedIntoTheBean() throws Exception {
        // returnState is read back as getCode and returnData as getData.
        BaseBean<Siteinfo> bean = convert(new TypeToken<BaseBean<Siteinfo>>() {},
                "{\"returnState\":1,\"returnData\":{\"access_token\":\"t1\",\"seller_id\":\"5\"}}");
        assertEquals(1, bean.getCode());
        assertEquals("t1", bean.getData().getAccess_token());
        assertEquals("5", bean.getData().getSeller_id());
    }

    @Test
    public void failedStateCarriesTheServersText() throws Exception {
        // A returnState other than 1, here -8036, is refused with that code kept and the string in
        // returnData as the message.
        CustomException e = refused(new TypeToken<BaseBean<Siteinfo>>() {},
                "{\"returnState\":-8036,\"returnData\":\"密码错误\"}");
        assertEquals(-8036, e.getCode());
        assertEquals("密码错误", e.getMessage());
    }

    @Test
    public void emptyListIsNoDataUnlessTotalsComeWithIt() throws Exception {
        TypeToken<BaseBean<Object>> type = new TypeToken<BaseBean<Object>>() {};
        // returnState 1 with an empty data list is still refused, with message 暂无数据; the same
        // empty list is accepted once summary_info comes with it.
        assertEquals("暂无数据", refused(type, "{\"returnState\":1,\"returnData\":{\"data\":[]}}").getMessage());
        BaseBean<Object> bean = convert(type,
                "{\"returnState\":1,\"returnData\":{\"data\":[],\"summary_info\":{\"order_num\":1}}}");
        assertEquals(1, bean.getCode());
    }

    @Test
    public void uploadPageGivesTheStoredImagesAddress() throws Exception {
        TypeToken<String> type = new TypeToken<String>() {};
        // imgUrl is static and set here directly because no backend is started; the converter
        // prefixes saved file names with it.
        HttpUrl.imgUrl = "http://127.0.0.1:8080/z_images/";
        // An HTML upload page is refused with code 101, and its message is imgUrl followed by the
        // saved file name from the heading.
        CustomException one = refused(type, "<html><body>\n<h1>Saved as abc.png</h1>\n</body></html>");
        assertEquals(101, one.getCode());
        assertEquals("http://127.0.0.1:8080/z_images/abc.png", one.getMessage());

        // With two Saved headings, getImgList holds one address per heading in page order, so
        // b.png comes second.
        CustomException two = refused(type, "<h1>Saved a.png</h1>\n<h1>Saved b.png</h1>");
        List<String> list = two.getImgList();
        assertEquals(2, list.size());
        assertEquals("http://127.0.0.1:8080/z_images/b.png", list.get(1));
    }
}
