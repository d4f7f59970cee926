/*
 * Converts a Retrofit response body into the target type. It reads the whole body as text, screens
 * it, then hands a fresh reader over the same text to the Gson TypeAdapter. A body containing <h1>
 * becomes a CustomException with code 101 holding URL-prefixed heading text. Otherwise the body
 * must be JSON with returnState 1, or a CustomException carries that state. A returnData whose
 * data is an empty array is also rejected unless summary_info is present.
 */
package com.drarilin.shop.moder.http;

import android.text.TextUtils;
import android.util.Log;

import com.drarilin.shop.moder.HttpUrl;
import com.google.common.base.Charsets;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverterEr<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverterEr(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        ByteArrayInputStream bais = null;
        boolean isHtml = false;
        try {
            // Reading the body as a String consumes it, so every later parse works from this copy
            // rather than from value.
            String response = value.string();
            if (response.contains("<h1>")) {
                bais = new ByteArrayInputStream(response.getBytes());
                BufferedReader buf = new BufferedReader(new InputStreamReader(bais));
                isHtml = true;
                List<String> listMd5 = new ArrayList<>();
                String str;
                while ((str = buf.readLine()) != null) {  //每次读取文件的一行数据，存放到字符串对象中
                    if (str.contains("<h1>")) {
                        //截取字符串一部分
                        int strStarts = str.lastIndexOf(" ");
                        // Keeps the text after the last space and drops the final five characters,
                        // the length of </h1>. For the line <h1>Error 404</h1> this gives 404,
                        // which is then prefixed with HttpUrl.imgUrl. With no space, lastIndexOf
                        // returns -1 and the cut starts at 0.
                        str = HttpUrl.imgUrl + str.substring(strStarts + 1, str.length() - 5);
                        str.replaceAll("</h1>", "");
                        Log.d("bao", "str" + str);
                        listMd5.add(str);
                    }
                }
                // The list cannot be empty here, because <h1> contains no line break, so some line
                // of the response matched.
                Log.d("bao", "listMd5" + listMd5.get(0));
                if (listMd5.size() > 1) {
                    throw new CustomException(101, listMd5);
                } else {
                    throw new CustomException(101, listMd5.get(0) + "");
                }
            }
            JSONObject jsonObject = null;
            try {
                // Malformed JSON, including an empty body, surfaces as an IOException wrapping the
                // JSONException.
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                throw new IOException(e);
            }

            String returnData = jsonObject.optString("returnData", "异常");
            MediaType contentType = value.contentType();
            Charset charset = contentType != null ? contentType.charset(Charsets.UTF_8) : Charsets.UTF_8;
            InputStream inputStream = new ByteArrayInputStream(response.getBytes());
            Reader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            // optInt yields 0 when returnState is missing, so a missing state fails like any value
            // other than 1.
            int returnState = jsonObject.optInt("returnState");
            if (returnData.equals("异常")) {
                if (returnState != 1) {
                    value.close();
                    throw new CustomException(returnState, jsonObject.optString("returnData"));
                }
                return adapter.read(jsonReader);
            } else {
                if (returnState != 1) {
                    value.close();
                    throw new CustomException(returnState, jsonObject.optString("returnData"));
                }
                //  {"returnState":1,"returnData":{"data":[],"summary_info":{"order_num":1,"deliver_price":80}}} 此返回结果 为空 有数据
                // 此类 我的运单 需要过滤 再返回
                String data = "";
                String summary_info = "";
                try {
                    // If returnData is not a JSON object, the exception is only printed, data
                    // stays empty and the body is parsed normally.
                    JSONObject jsonObjectNew = new JSONObject(returnData);
                    data = jsonObjectNew.optString("data", "");
                    summary_info = jsonObjectNew.optString("summary_info", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only an empty array, which optString renders as [], triggers the summary_info
                // check.
                if ("[]".equals(data)) {
                    if (TextUtils.isEmpty(summary_info)) {
                        throw new CustomException(returnState, "暂无数据");
                    } else {
                        return adapter.read(jsonReader);
                    }
                } else {
                    return adapter.read(jsonReader);
                }
            }
        } finally {
            value.close();
            if (isHtml) {
                bais.close();
            }
        }

    }
}
