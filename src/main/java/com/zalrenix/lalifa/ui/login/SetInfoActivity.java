/*
 * Collects a user's profile and saves it with one POST. Each form row opens a picker built either
 * from fixed label and id lists or from a province, city and area tree read from the province.json
 * asset. A pick stores the chosen id in a string field and shows its label in a TextView. The
 * avatar row launches the image picker, uploads the file and keeps the returned path. Replies
 * arrive as Message objects in handleMsg, which after a completed save opens TabsActivity and
 * closes this screen.
 */
package com.zalrenix.lalifa.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.wxphonto.GlideImageLoader;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.CityBeen;
import com.zalrenix.lalifa.model.FileUrlBean;
import com.zalrenix.lalifa.model.JsonBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.common.choosePop.NoticePop;
import com.zalrenix.lalifa.ui.home.mode.ShaixuanBean;
import com.zalrenix.lalifa.utils.DataFormatUtil;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class SetInfoActivity extends BaseActivity {
    /**
     * Last upload result parsed in the 4006 case; only its path is read, into avatar.
     */
    FileUrlBean fileUrlBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.set_info_activity;
    }
    private Set<String> set=new HashSet<>();
    /**
     * Dispatches on message.what; each case other than 4002 hides the progress dialog before
     * acting.
     */
    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        switch (message.what) {
            // Shows the server's msg text; the catch absorbs a null obj or an obj that is not a
            // NewsResponse, and the progress dialog has already been hidden.
            case 4001:
                hideProgress();
                try {
                    NewsResponse data = (NewsResponse) message.obj;
                    showMessage(data.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 4002:
                NewsResponse data = (NewsResponse) message.obj;
               // Acts only when arg1 is 3000, the value upInfo passes to UserApi.postMethod: it
               // posts the "finish" event with "cg", opens TabsActivity and finishes this
               // activity, so back does not return to the form.
               switch (message.arg1) {
                    case 3000:
                        mRxManager.post("finish", "cg");
                        UiManager.switcher(mContext, TabsActivity.class);
                        finish();

                        break;
                }
                break;
            case 4006:
                hideProgress();
                NewsResponse data6 = (NewsResponse) message.obj;
                // The data object is cast to a Map that GsonUtil turns into a FileUrlBean; its
                // path, not the local file, becomes avatar and is what upInfo sends.
                fileUrlBean = GsonUtil.map2Bean((Map<String, Object>) data6.getDataObject(), FileUrlBean.class);
                if (fileUrlBean != null) {
                    avatar = fileUrlBean.getPath();
                    // The preview loads the local path kept in icon by onActivityResult, cropped
                    // to a circle, with default_header as placeholder.
                    Glides.getInstance().loadCircle(mContext,icon,iconIv,R.drawable.default_header);
                } else
                    break;

                break;
            case 4007:
                hideProgress();
                // The failure toast appears only when obj is set; the progress dialog is hidden
                // either way.
                if (message.obj != null) {
                    showMessage("文件上传失败");
                }
        }

    }

    /**
     * Stays 0 until the first gender tap; that tap shows the notice popup instead of the picker
     * and sets it to 1.
     */
    private int showGender = 0;
    /**
     * Tells the "sel" subscription which field a ShaixuanBean pick fills: 1 gender, 2 orientation.
     * Only the gender tap assigns it, always to 1.
     */
    private int selType=1;

    String phone;
    /**
     * Server path of the uploaded picture, or the "avatar" intent extra until an upload replaces
     * it; sure_tv refuses to submit while it is empty.
     */
    private String avatar;


    private String username, gender;
    private String loveType;
    /**
     * Local path of the picked picture, used only for the preview.
     */
    private String icon = "";

    /**
     * One handler for all bound rows; the three location rows open the same three-level picker,
     * which fills province, city and area together.
     */
    @OnClick({R.id.gender_ll,R.id.icon_rl,
            R.id.shengri_tv,
            R.id.sheng_ll,
            R.id.shi_ll,
            R.id.qu_ll,
            R.id.qingqu_ll,
            R.id.love_ll,
            R.id.xingqu_ll,R.id.sure_tv})
        public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.icon_rl:
                // Settings go on the shared ImagePicker instance before each launch: single
                // selection, camera allowed, and a 600x600 crop box saved as 600x600 output.
                ImagePicker imagePicker = ImagePicker.getInstance();

                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(true);
                imagePicker.setFocusHeight(600);
                imagePicker.setFocusWidth(600);
                imagePicker.setOutPutX(600);
                imagePicker.setOutPutY(600);
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                // Request code 100 is what onActivityResult checks before taking the picked image.
                startActivityForResult(intent, 100);
                break;
            case R.id.gender_ll:

                hintKbTwo();
                selType=1;
                // the first tap shows a notice popup, later taps open the picker directly
                if (showGender == 0){
                    showGender=1;
                    XPopup.Builder builder = new XPopup.Builder(mContext)
                            .hasStatusBarShadow(false);
                    // The picker shown on later taps uses labels from ganqingList1 and ids from
                    // ganqingList, so 男 stores "0" and 女 stores "1".
                    NoticePop popup = new NoticePop(this, 1);
                    builder.asCustom(popup).show();
                }else show("性别",1,ganqingList1,ganqingList);;


                break;

            case R.id.shengri_tv:
                hintKbTwo();
                showBirth();
                break;
            case R.id.sheng_ll:
                hintKbTwo();
                showCityPicker();

                break;
            case R.id.shi_ll:
                hintKbTwo();
                showCityPicker();
                break;
            case R.id.qu_ll:
                hintKbTwo();
                showCityPicker();
                break;
            case R.id.qingqu_ll:
                hintKbTwo();
                show("情趣角色", 3, ruleList1, ruleList);
                break;
            case R.id.love_ll:
                hintKbTwo();
                show("性取向", 2, quxiangList1, quxiangList);
                break;
            case R.id.xingqu_ll:
                hintKbTwo();

                // The hobby list depends on the gender label shown: 男 opens the male list and 女
                // the female list; empty text asks for a gender first, and any other text opens
                // nothing.
                String s = genderTv.getText().toString();
                if (!StringUtil.isNullOrEmpty(s)){
                    switch (s){
                        case "男":
                            show("情趣爱好", 4, xingquList1, xingquList);
                            break;
                        case "女":
                            show("情趣爱好", 4, xingquList1Nv, xingquListNv);
                            break;
                    }
                    break;
                }else {
                    showMessage("请选择性别");
                }
                break;
            case R.id.sure_tv:
                // Checks run in a fixed order; the first empty field shows its toast and returns,
                // and upInfo runs only when every check passes.
                hintKbTwo();
                if (StringUtil.isNullOrEmpty(avatar)){
                    showMessage("请选择头像");
                    return;
                }
                if (StringUtil.isNullOrEmpty(nameEd.getText().toString())){
                    showMessage("请输入昵称");
                    return;
                }
                if (StringUtil.isNullOrEmpty(sex)){
                    showMessage("请选择性别");
                    return;
                }
                if (StringUtil.isNullOrEmpty(love)){
                    showMessage("请选择性取向");
                    return;
                }
                if (StringUtil.isNullOrEmpty(qing)){
                    showMessage("请选择情趣爱好");
                    return;
                }
                // tx is set only in the city picker callback, so this passes only after a location
                // has been chosen there.
                if (StringUtil.isNullOrEmpty(tx)){
                    showMessage("请选择省市区");
                    return;
                }
                if (StringUtil.isNullOrEmpty(hightEd.getText().toString())){
                    showMessage("请输入身高");
                    return;
                }
                if (StringUtil.isNullOrEmpty(weightEd.getText().toString())){
                    showMessage("请输入体重");
                    return;
                }
                if (StringUtil.isNullOrEmpty(xing)){
                    showMessage("请选择情趣爱好");
                    return;
                }
                if (StringUtil.isNullOrEmpty(shengriTv.getText().toString())){
                    showMessage("请选择情出生日期");
                    return;
                }
                upInfo();

                break;
        }
    }

    /**
     * Sends the stored ids for sex, sex_preference, sex_role and sex_interest, and the visible
     * texts for nickname, location, height, weight and birthday; province, city and area come from
     * the three TextViews the city picker filled, not from tx.
     */
    private void upInfo() {
        showProgress("");
        Map<String, String> mss = new HashMap<>();
        mss.put("nickname", nameEd.getText().toString());
        mss.put("avatar", avatar);
        mss.put("sex", sex);
        mss.put("sex_preference", love);
        mss.put("province", shengTv.getText().toString());
        mss.put("city", shiTv.getText().toString());
        mss.put("area", quTv.getText().toString());
        mss.put("height", hightEd.getText().toString());
        mss.put("weight", weightEd.getText().toString());
        mss.put("birthday", shengriTv.getText().toString());
        mss.put("sex_role", qing);
        mss.put("sex_interest", xing);

        // handleMsg completes the save flow only for a 4002 message whose arg1 is 3000, the value
        // passed here.
        UserApi.postMethod(handler, mContext, 3000, 3000, mss, "https://www.app-server.example/api/user/save", (BaseActivity) mContext);

    }

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.icon_rl)
    RelativeLayout iconRl;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.gender_iv)
    ImageView genderIv;
    @BindView(R.id.gender_ll)
    LinearLayout genderLl;
    @BindView(R.id.love_iv)
    ImageView loveIv;
    @BindView(R.id.love_ll)
    LinearLayout loveLl;
    /**
     * Filled by showBirth in yyyy-MM-dd form and sent unchanged as birthday.
     */
    @BindView(R.id.shengri_tv)
    TextView shengriTv;
    @BindView(R.id.sheng_iv)
    ImageView shengIv;
    @BindView(R.id.sheng_ll)
    LinearLayout shengLl;
    /**
     * shengTv, shiTv and quTv are written only by the city picker and are sent as province, city
     * and area.
     */
    @BindView(R.id.sheng_tv)
    TextView shengTv;
    @BindView(R.id.shi_iv)
    ImageView shiIv;
    @BindView(R.id.shi_ll)
    LinearLayout shiLl;
    @BindView(R.id.shi_tv)
    TextView shiTv;
    @BindView(R.id.qu_iv)
    ImageView quIv;
    @BindView(R.id.qu_ll)
    LinearLayout quLl;
    @BindView(R.id.qu_tv)
    TextView quTv;
    @BindView(R.id.qingqu_ll)
    LinearLayout qingquLl;
    @BindView(R.id.qingqu_tv)
    TextView qingquTv;
    @BindView(R.id.hight_ed)
    EditText hightEd;
    @BindView(R.id.weight_ed)
    EditText weightEd;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Its label text, not the sex field, decides which hobby list opens.
     */
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.xingqu_ll)
    LinearLayout xingquLl;
    @BindView(R.id.xingqu_tv)
    TextView xingquTv;

    @Override
    protected void onInitView() {
        super.onInitView();
        // iniList runs first so the fixed option lists exist before any picker or event can use
        // them.
        iniList();
        openId = getIntent().getStringExtra("openId");
        login_type = getIntent().getStringExtra("login_type");
        username = getIntent().getStringExtra("username");
        // An "avatar" extra pre-fills the field checked by sure_tv, so a caller that passes one
        // lets the form submit without a new upload.
        avatar = getIntent().getStringExtra("avatar");
        gender = getIntent().getStringExtra("gender");
        // The province tree is parsed once here; showCityPicker reuses the three lists on every
        // open.
        initJsonData();
        // Opens the same gender picker that gender taps after the first one open directly.
        mRxManager.on("notice1", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                show("性别",1,ganqingList1,ganqingList);
            }
        });
        // A ShaixuanBean posted as "sel" fills gender or orientation according to selType and
        // clears the hobby choice, whose ids depend on gender.
        mRxManager.on("sel", new Consumer<ShaixuanBean>() {
            @Override
            public void accept(ShaixuanBean o) throws Exception {

                switch (selType){
                    case 1:
                        genderTv.setText(o.getName());
                        sex=o.getId();
                        xing="";
                        xingquTv.setText("");
                        break;
                    case 2:
                        loveTv.setText(o.getName());
                        love=o.getId();
                        xing="";
                        xingquTv.setText("");
                        break;
                }
            }
        });
    }
    private String openId;
    private String login_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an ImagePicker items result is used and other result codes are ignored; with that
        // code, missing data or a request code other than 100 shows a no-image toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Multi mode is off, so only the first item is read; icon keeps the local path for
                // the preview and the file goes to setUploadFileImage with "1".
                icon = images.get(0).path;
                setUploadFileImage(new File(images.get(0).path), "1");
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    /**
     * Parallel lists for the city picker: options1Items[p] is a province name, options2Items[p][c]
     * its city names, options3Items[p][c][a] that city's area names; p and c must line up across
     * all three.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Concatenated location text, empty until the city picker is used.
     */
    String tx = "";

    /**
     * Each province adds one entry at the same index to all three lists. Example: a province with
     * two cities, the first without areas, adds its name, a two-name city list, and [[""], [areas
     * of city two]].
     */
    private void initJsonData() {

        String JsonData = getJson(SetInfoActivity.this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            options1Items.add(jsonBean.get(i).getName());

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市

                CityList.add(jsonBean.get(i).getCity().get(c).getName());
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCity().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }



    /**
     * Joins the asset's lines with no separator, which keeps JSON valid; if opening or reading
     * fails the trace is printed and whatever was read, possibly nothing, is returned.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Splits the text with JSONArray and maps each element to JsonBean with Gson; any exception
     * ends parsing and returns the beans built so far, so unparsable text yields an empty list and
     * a picker with no rows.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * A new picker is built on each call; the callback receives one index per level and reads the
     * names from the three lists at those indexes.
     */
    private void showCityPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(SetInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);


                // Each level is shown in its own TextView, so upInfo can send the three names
                // separately.
                shengTv.setText(options1Items.get(options1));
                shiTv.setText(options2Items.get(options1).get(option2));
                quTv.setText(options3Items.get(options1).get(option2).get(options3));


            }
        })

                .setLineSpacingMultiplier(2)
                .setSubmitColor(getResources().getColor(R.color.txt_333333))
                .setCancelColor(getResources().getColor(R.color.txt_666666))
                .setTitleSize(17)
                .setSubCalSize(15)
                .setContentTextSize(17)
                .setTitleText("城市选择")
                .setDividerColor(getResources().getColor(R.color.txt_666666))
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Back presses are consumed: the key down shows NoticePop with type 11 and returns
                // true, so the default back handling that would close the screen does not run;
                // other keys go to the superclass.
                if ((keyCode == KeyEvent.KEYCODE_BACK)&&event.getAction()==KeyEvent.ACTION_DOWN) {
                XPopup.Builder builder = new XPopup.Builder(mContext)
                .hasStatusBarShadow(false);
                NoticePop popup = new NoticePop(this, 11);
                builder.asCustom(popup).show();
                return true;
                } else {
                return super.onKeyDown(keyCode, event);
                }
                }

    /**
     * Each option set is a pair: a ShaixuanBean list holding ids and names, and a String list of
     * labels shown in the picker. show() reads both at one index, so each pair must keep the same
     * order and length.
     */
    private List<ShaixuanBean> ruleList=new ArrayList<>();
    private List<String> ruleList1=new ArrayList<>();
    private List<ShaixuanBean> quxiangList=new ArrayList<>();
    private List<String> quxiangList1=new ArrayList<>();
    private List<ShaixuanBean> ganqingList=new ArrayList<>();
    private List<String> ganqingList1=new ArrayList<>();

    private List<ShaixuanBean> xingquList=new ArrayList<>();
    private List<String> xingquList1=new ArrayList<>();

    private List<ShaixuanBean> xingquListNv=new ArrayList<>();
    private List<String> xingquList1Nv=new ArrayList<>();

    /**
     * Male hobby ids run 0 to 5 and female ones are 0 then 6 to 10, so a non-zero sex_interest
     * also tells which list it came from; hobby labels carry a prefix the bean names lack.
     */
    private void iniList(){
        ruleList.add(new ShaixuanBean("0", "无兴趣"));
        ruleList.add(new ShaixuanBean("1", "Sado"));
        ruleList.add(new ShaixuanBean("2", "Maso"));
        ruleList.add(new ShaixuanBean("3", "Switch"));
        ruleList.add(new ShaixuanBean("4", "DOM"));
        ruleList.add(new ShaixuanBean("5", "SUB"));
        ruleList.add(new ShaixuanBean("6", "NTR"));
        ruleList.add(new ShaixuanBean("7", "未知"));

        ruleList1.add("无兴趣");
        ruleList1.add("Sado");
        ruleList1.add("Maso");
        ruleList1.add("Switch");
        ruleList1.add("DOM");
        ruleList1.add("SUB");
        ruleList1.add("NTR");
        ruleList1.add("未知");

        quxiangList.add(new ShaixuanBean("0", "异性恋"));
        quxiangList.add(new ShaixuanBean("1", "Les"));
        quxiangList.add(new ShaixuanBean("2", "Gay"));
        quxiangList.add(new ShaixuanBean("3", "泛性恋"));
        quxiangList.add(new ShaixuanBean("4", "双性恋"));

        quxiangList1.add("异性恋");
        quxiangList1.add("Les");
        quxiangList1.add("Gay");
        quxiangList1.add("泛性恋");
        quxiangList1.add("双性恋");

        ganqingList.add(new ShaixuanBean("0", "男"));
        ganqingList.add(new ShaixuanBean("1", "女"));

        ganqingList1.add("男");
        ganqingList1.add("女");

        xingquList.add(new ShaixuanBean("0", "无兴趣"));
        xingquList.add(new ShaixuanBean("1", "萝莉控"));
        xingquList.add(new ShaixuanBean("2", "丝袜控"));
        xingquList.add(new ShaixuanBean("3", "大长腿"));
        xingquList.add(new ShaixuanBean("4", "大凶器"));
        xingquList.add(new ShaixuanBean("5", "蜜桃臀"));

        xingquList1.add("无兴趣");
        xingquList1.add("爱好：萝莉控");
        xingquList1.add("爱好：丝袜控");
        xingquList1.add("爱好：大长腿");
        xingquList1.add("爱好：大凶器");
        xingquList1.add("爱好：蜜桃臀");

        xingquListNv.add(new ShaixuanBean("0", "无兴趣"));
        xingquListNv.add(new ShaixuanBean("6", "肌肉控"));
        xingquListNv.add(new ShaixuanBean("7", "打桩机"));
        xingquListNv.add(new ShaixuanBean("8", "大叔控"));
        xingquListNv.add(new ShaixuanBean("9", "暖男控"));
        xingquListNv.add(new ShaixuanBean("10", "调教师"));

        xingquList1Nv.add("无兴趣");
        xingquList1Nv.add("爱好：肌肉控");
        xingquList1Nv.add("爱好：打桩机");
        xingquList1Nv.add("爱好：大叔控");
        xingquList1Nv.add("爱好：暖男控");
        xingquList1Nv.add("爱好：调教师");


    }

    /**
     * Chosen ids sent by upInfo; they start empty, which is what the sure_tv checks test.
     */
    private String qing="";
    private String xing="";
    private String sex="";
    private String love="";
    /**
     * type picks the target: 1 gender, 2 orientation, 3 role, 4 hobby. The picked index selects
     * the label from string for display and the id from list1 for storage, e.g. index 2 in the
     * orientation lists shows Gay and stores "2".
     */
    private void show(String title, int type, List<String> string, List<ShaixuanBean> list1) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(SetInfoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (type) {
                    case 1:
                        genderTv.setText(string.get(options1));
                        sex = list1.get(options1).getId();
                        // Changing gender clears the hobby, because the hobby choices and their
                        // ids depend on gender.
                        xing="";
                        xingquTv.setText("");
                        break;
                    case 2:
                        // Unlike the "sel" path for type 2, this leaves the hobby choice as it
                        // was.
                        loveTv.setText(string.get(options1));
                        love = list1.get(options1).getId();
                        break;
                    case 3:
                        qingquTv.setText(string.get(options1));
                        qing = list1.get(options1).getId();
                        break;
                    case 4:
                        xingquTv.setText(string.get(options1));
                        xing = list1.get(options1).getId();
                        break;
                }
            }
        })

                .setLineSpacingMultiplier(2)
                .setSubmitColor(getResources().getColor(R.color.txt_333333))
                .setCancelColor(getResources().getColor(R.color.txt_666666))
                .setTitleSize(17)
                .setSubCalSize(15)
                .setContentTextSize(17)
                .setTitleText(title)
                .setDividerColor(getResources().getColor(R.color.txt_666666))
                .setTextColorCenter(Color.BLACK)
                .build();
        // Single-level picker, so only options1 carries a choice in the callback.
        pvOptions.setPicker(string);
        pvOptions.show();

    }
    /**
     * Date picker with only year, month and day wheels, no lower bound and the current date as
     * upper bound, so a future birthday cannot be picked.
     */
    private void showBirth() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // This text is both what the sure_tv check tests and the value upInfo sends.
                shengriTv.setText(DataFormatUtil.dateToString(date, "yyyy-MM-dd"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int         year   = calendar.get(Calendar.YEAR);
                int         month  = calendar.get(Calendar.MONTH);
                int         day    = calendar.get(Calendar.DAY_OF_MONTH);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(getResources().getColor(R.color.txt_333333))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_666666))//取消按钮文字颜色
                .setLineSpacingMultiplier((float) 2.0)
                .setRangDate(null, Calendar.getInstance())
                .setLabel("", "", "", null, null, null)
                .isCenterLabel(true)
                .build();

        pvTime.show();
    }

}
