/*
 * Converts between JSON text, Gson trees, maps and bean objects using Gson, and most methods
 * create a fresh Gson per call. getObject is the failure-tolerant core: map2Bean serializes a map
 * to JSON and feeds it back through getObject, and map2Bean1 passes a string straight to it.
 * mapToBean instead fills a bean by reflection, calling setters named after the map keys.
 * convertListMap2ListBean applies mapToBean to each map in a list.
 */
package com.zalrenix.base.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * gson 工具类
 */

@SuppressWarnings({"rawtypes", "unused"})
public class GsonUtil {

    private static Gson gson = new Gson();

    /**
     *
     * @param json
     * @return 0:未知类型, 1:Json对象类型, 2:Json数组类型, 3:字符串类型
     */
    public static int getJSONType(String json){
        // Only the first character is checked, with no trimming or validation. For example, " {}"
        // gives 3 and "{oops" gives 1, while an empty or null string gives 0.
        if(TextUtils.isEmpty(json)){
            return 0;
        }
        char[] first = json.substring(0, 1).toCharArray();
        if(first[0] == '{'){
            return 1;
        }
        if(first[0] == '['){
            return 2;
        }
        return 3;
    }

    /**
     * 传入json字符串，返回类型的对象  T,对象为空返回json
     * @param json
     */
    public static <T> T getObject(String json,Class<T> t){
        // On any parse failure null is returned instead of an instance of t.
        try{
            Gson gson = new Gson();
            T object = gson.fromJson(json, t);
            return object;

        }catch(Exception e){
            return null;
        }
    }

    public static Map getMap(String map){
        Gson gson = new Gson();
        // With Gson's default settings, numbers in the result come back as Double, e.g. {"n":1}
        // maps n to 1.0.
        return gson.fromJson(map,Map.class);
    }

    /**
     * 将string字符串的json 转化为要的Gson
     * */
    public static JsonObject getGson(String json){
        Gson gson = new Gson();
        return gson.fromJson(json,JsonObject.class);
    }


    public static String getJsonStrBaFang(Object o,String s){
        String ret = "";
        // Relies on o.toString(): a non-empty Map prints as {k=v} and is serialized, while an
        // empty map prints "{}" and returns s. o must not be null, and a non-Map whose text
        // contains '=' fails the cast with ClassCastException.
        if(o.toString().contains("=")){
            Map<String,String> map = (Map)o;
            ret = mapToJson(map);
        }else{
            ret = s;
        }

        return ret;
    }

    public static <T> String mapToJson(Map<String,T> map){
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        return jsonStr;
    }
    // Same output as mapToJson, limited to String values.
    public static String mapToJson1(Map<String,String> map){
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        return jsonStr;
    }

    public static <T> T map2Bean(Map jsonMap ,Class<T> t) {
        Gson gson = new Gson();
        // The round trip through JSON lets Gson match keys to fields by name, and any parse
        // failure returns null via getObject.
        String jsonStr = gson.toJson(jsonMap);
        T object = GsonUtil.getObject(jsonStr,t);
        return object;
    }
    public static Object map2Bean1(String json ,Class t) {
        // json is already a JSON String, so it is parsed as is.
        return GsonUtil.getObject(json,t);
    }

    public static String getJson(Object o){
        Gson gson = new Gson();
        return gson.toJson(o);
    }

    /**
     * 将string字符串的json 转化为要的集合
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        // Null, empty, blank or the text "null" give an empty list. Any other input must be a JSON
        // array, or getAsJsonArray throws IllegalStateException.
        if(!StringUtil.isNullOrEmpty(json)){
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for(final JsonElement elem : array){
                // Each element is deserialized with the concrete cls, because the element type of
                // List<T> is erased at runtime and cannot be handed to Gson.
                list.add(gson.fromJson(elem, cls));
            }
        }

        return list;
    }

    /**
     * map转换成对应的实体类
     * @param <T>
     * @throws Exception
     */
    public static <T> T mapToBean(Map map,Class<T> cls) throws Exception{
        if (null == map) {
            return null;
        }

        Set<Entry> set = map.entrySet();

        // cls needs an accessible no-argument constructor, and any reflection error propagates to
        // the caller.
        T entity = cls.newInstance();

        // getDeclaredMethods covers only methods declared on cls itself, so setters inherited from
        // a superclass are never called.
        Method[] methods = cls.getDeclaredMethods();
        for (Entry entry : set) {
            String key = (String) entry.getKey();
            // Key "name" becomes "setName". Keys must be non-empty Strings: an empty key makes
            // substring throw, and a non-String key fails the cast.
            key = "set"+key.substring(0, 1).toUpperCase() + key.substring(1);
            for (Method method : methods) {
                if (method.getName().equals(key)) {
                    // Each method with the matching name is invoked with the raw map value, and a
                    // value whose type does not fit the parameter throws IllegalArgumentException.
                    // Keys with no matching method are skipped.
                    method.invoke(entity, entry.getValue());
                }
            }
        }
        return entity;
    }

    /**
     * List<Map>转成List<T>
     * @param <T>
     * @param listMap
     * @param cls
     * @return
     * @throws Exception
     */
    public static <T> List<T> convertListMap2ListBean(List<Map> listMap,Class<T> cls) throws Exception{

        List<T> listBean = new ArrayList<T>();

        // A null or empty list returns an empty list, never null. A null map inside the list adds
        // a null element, because mapToBean returns null for it.
        if (null == listMap || listMap.isEmpty()) {
            return listBean;
        }

        int size = listMap.size();
        for(int i = 0; i < size; i++){
            Map map = listMap.get(i);
            T t = mapToBean(map, cls);
            listBean.add(t);
        }

        return listBean;
    }
}
