package com.gartelor.taiyangneng;

public final class R {
    public static final class attr {
        public static final int bitmap=0x7f01000b;
        public static final int cellSpacing=0x7f01001c;
        public static final int contentPadding=0x7f01001b;
        public static final int columnCount=0x7f010026;
        public static final int divideHeaderItemsEqually=0x7f010008;
        public static final int dotControl=0x7f010000;
        public static final int drawerLocation=0x7f010013;
        public static final int hGravity=0x7f010028;
        public static final int headerBackgroundColor=0x7f010004;
        public static final int headerBackgroundDrawable=0x7f010002;
        public static final int headerItemClass=0x7f010007;
        public static final int headerLocation=0x7f010006;
        public static final int hitToCollapse=0x7f010017;
        public static final int image=0x7f01000d;
        public static final int imageLocation=0x7f010011;
        public static final int isDraggingEnabled=0x7f010009;
        public static final int isPaginatable=0x7f01001e;
        public static final int isRefreshable=0x7f01001d;
        public static final int isToggleEnabled=0x7f010025;
        public static final int layout=0x7f01001a;
        public static final int leftDrawerEffect=0x7f010014;
        public static final int maskColor=0x7f010016;
        public static final int message=0x7f01000c;
        public static final int orientation=0x7f010021;
        public static final int pageSize=0x7f01001f;
        public static final int pressedBackground=0x7f010019;
        public static final int releasedBackground=0x7f010018;
        public static final int resourceID=0x7f010020;
        public static final int rightDrawerEffect=0x7f010015;
        public static final int selectMode=0x7f010027;
        public static final int selectedHeaderBackgroundColor=0x7f010005;
        public static final int selectedHeaderBackgroundDrawable=0x7f010003;
        public static final int selectedImage=0x7f01000e;
        public static final int showScrollbar=0x7f01000a;
        public static final int spacing=0x7f010001;
        public static final int spacingAfterLastItem=0x7f010024;
        public static final int spacingBetweenItems=0x7f010023;
        public static final int speed=0x7f010022;
        public static final int supportsDragging=0x7f010012;
        public static final int text=0x7f01000f;
        public static final int textColor=0x7f010010;
        public static final int vGravity=0x7f010029;
    }
    public static final class color {
        public static final int gray=0x7f060000;
        public static final int heise=0x7f060001;
        public static final int chengse=0x7f060002;
        public static final int baise=0x7f060003;
        public static final int canvas=0x7f060004;
        public static final int bar=0x7f060005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int beijing=0x7f020000;
        public static final int busy=0x7f020001;
        public static final int darkdenim3=0x7f020002;
        public static final int fanhui=0x7f020003;
        public static final int file=0x7f020004;
        public static final int folder=0x7f020005;
        public static final int guan=0x7f020006;
        public static final int ic_action_search=0x7f020007;
        public static final int ic_arrow_left=0x7f020008;
        public static final int ic_arrow_right=0x7f020009;
        public static final int ic_cancel=0x7f02000a;
        public static final int ic_hl_link=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int ic_link=0x7f02000d;
        public static final int ic_list=0x7f02000e;
        public static final int ic_magnifying_glass=0x7f02000f;
        public static final int ic_nolink=0x7f020010;
        public static final int icon=0x7f020011;
        public static final int logo=0x7f020012;
        public static final int logo2=0x7f020013;
        public static final int page_num=0x7f020014;
        public static final int pull_down_arrow=0x7f020015;
        public static final int selectmultiplefiles_selected_file=0x7f020016;
        public static final int shang=0x7f020017;
        public static final int slider=0x7f020018;
        public static final int tiled_background=0x7f020019;
        public static final int tuopan=0x7f02001a;
        public static final int xia=0x7f02001b;
        public static final int yuefenzazhitu=0x7f02001c;
        public static final int zhanshi1=0x7f02001d;
        public static final int zuojia=0x7f02001e;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0050;
        public static final int bottomBar=0x7f0a0042;
        public static final int bottomContainer=0x7f0a0046;
        public static final int bottomImageBox=0x7f0a0006;
        public static final int cancel=0x7f0a001b;
        public static final int cancelButton=0x7f0a0048;
        public static final int confirmButton=0x7f0a0047;
        public static final int container=0x7f0a0010;
        public static final int containerScrollView=0x7f0a002a;
        public static final int contentContainer=0x7f0a002e;
        public static final int contentTextView=0x7f0a004e;
        public static final int curl=0x7f0a000e;
        public static final int discardButton=0x7f0a0044;
        public static final int docNameText=0x7f0a0019;
        public static final int fanhuiTextView=0x7f0a000a;
        public static final int fdButtonCancel=0x7f0a0037;
        public static final int fdButtonCreate=0x7f0a0038;
        public static final int fdButtonSelect=0x7f0a0033;
        public static final int fdEditTextFile=0x7f0a0036;
        public static final int fdLinearLayoutCreate=0x7f0a0034;
        public static final int fdLinearLayoutList=0x7f0a0031;
        public static final int fdLinearLayoutSelect=0x7f0a0032;
        public static final int fdrowimage=0x7f0a003a;
        public static final int fdrowtext=0x7f0a003b;
        public static final int fileNameTextView=0x7f0a0049;
        public static final int folderNameTextView=0x7f0a004d;
        public static final int guanbiImageView1=0x7f0a0004;
        public static final int guanbiImageView2=0x7f0a0007;
        public static final int guanggaoRelativeLayout1=0x7f0a0002;
        public static final int guanggaoRelativeLayout2=0x7f0a0005;
        public static final int huanyinImageBox=0x7f0a0000;
        public static final int imageBox=0x7f0a004a;
        public static final int imagePreview=0x7f0a000f;
        public static final int imageView=0x7f0a003c;
        public static final int imageView1=0x7f0a0008;
        public static final int itemBox=0x7f0a000d;
        public static final int itemsPresenter=0x7f0a0014;
        public static final int lastUpdateTimeTextView=0x7f0a004f;
        public static final int listBox=0x7f0a0001;
        public static final int listView=0x7f0a003d;
        public static final int lowerButtons=0x7f0a001f;
        public static final int messageTextView=0x7f0a002f;
        public static final int outlineButton=0x7f0a0018;
        public static final int page=0x7f0a003f;
        public static final int pageNumber=0x7f0a0021;
        public static final int pageSlider=0x7f0a0020;
        public static final int partContentContainer=0x7f0a002c;
        public static final int partContentPresenter=0x7f0a002d;
        public static final int partItemsPresenter=0x7f0a002b;
        public static final int partPageScrollView=0x7f0a0029;
        public static final int path=0x7f0a0039;
        public static final int primaryImageBox=0x7f0a004c;
        public static final int progressBar=0x7f0a0012;
        public static final int relativeLayout01=0x7f0a0030;
        public static final int scrollView=0x7f0a0013;
        public static final int searchBack=0x7f0a001d;
        public static final int searchButton=0x7f0a0017;
        public static final int searchForward=0x7f0a001e;
        public static final int searchText=0x7f0a001c;
        public static final int selectedImageView=0x7f0a004b;
        public static final int shangxiafengexian=0x7f0a000c;
        public static final int switcher=0x7f0a0015;
        public static final int textView=0x7f0a0011;
        public static final int textViewFilename=0x7f0a0035;
        public static final int tickTextView=0x7f0a0040;
        public static final int timeTextView=0x7f0a0045;
        public static final int title=0x7f0a003e;
        public static final int titleLinearLayout=0x7f0a0009;
        public static final int topBar=0x7f0a0016;
        public static final int topBar2=0x7f0a001a;
        public static final int topImageBox=0x7f0a0003;
        public static final int useButton=0x7f0a0043;
        public static final int volumnMeterContainer=0x7f0a0041;
        public static final int zazhiImageBox=0x7f0a0027;
        public static final int zazhiImageBox1=0x7f0a0025;
        public static final int zazhiImageBox2=0x7f0a0026;
        public static final int zazhiMingchengTextView=0x7f0a000b;
        public static final int zazhiRelativeLayout1=0x7f0a0024;
        public static final int zazhiyueTextView=0x7f0a0028;
        public static final int zhanshiRelativeLayout1=0x7f0a0022;
        public static final int zuojiaImageView1=0x7f0a0023;
    }
    public static final class layout {
        public static final int activity_huan_ying=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_test=0x7f030002;
        public static final int activity_zazhi_yue_zhanshi=0x7f030003;
        public static final int activity_zazhi_yue_zhanshi_xiangqing=0x7f030004;
        public static final int activity_zazhi_yue_zhanshi_xiangqing2=0x7f030005;
        public static final int bottom_refresh_indicator=0x7f030006;
        public static final int breadcrumb=0x7f030007;
        public static final int buttons=0x7f030008;
        public static final int buttons2=0x7f030009;
        public static final int cellview_shujiazhanshi=0x7f03000a;
        public static final int cellview_zazhiyuezhanshi=0x7f03000b;
        public static final int dandelion_controls_tab_control_bottom=0x7f03000c;
        public static final int dandelion_controls_tab_control_bottom_span=0x7f03000d;
        public static final int dandelion_controls_tab_control_button=0x7f03000e;
        public static final int dandelion_controls_tab_control_left=0x7f03000f;
        public static final int dandelion_controls_tab_control_top=0x7f030010;
        public static final int dandelion_controls_tab_control_top_span=0x7f030011;
        public static final int dot_control=0x7f030012;
        public static final int file_content_viewer=0x7f030013;
        public static final int file_dialog_main=0x7f030014;
        public static final int file_dialog_row=0x7f030015;
        public static final int image_button_image_location_left=0x7f030016;
        public static final int image_button_image_location_top=0x7f030017;
        public static final int items_control_section=0x7f030018;
        public static final int list_box=0x7f030019;
        public static final int list_box_cell=0x7f03001a;
        public static final int list_box_no_scrollbars=0x7f03001b;
        public static final int list_view_section=0x7f03001c;
        public static final int outline_entry=0x7f03001d;
        public static final int picker_entry=0x7f03001e;
        public static final int placeholder=0x7f03001f;
        public static final int record_dialog_overlay=0x7f030020;
        public static final int recording_indicator=0x7f030021;
        public static final int select_file_dialog_overlay=0x7f030022;
        public static final int selectmultiplefiles_default_file_view=0x7f030023;
        public static final int selectmultiplefiles_default_folder_view=0x7f030024;
        public static final int text_preview=0x7f030025;
        public static final int toggle_select=0x7f030026;
        public static final int top_refresh_indicator=0x7f030027;
        public static final int view_guanggao_bottom=0x7f030028;
        public static final int view_guanggao_top=0x7f030029;
        public static final int wait_box=0x7f03002a;
    }
    public static final class menu {
        public static final int huan_ying=0x7f090000;
        public static final int main=0x7f090001;
        public static final int test=0x7f090002;
        public static final int zazhi_yue_zhanshi=0x7f090003;
    }
    public static final class raw {
        public static final int a=0x7f040000;
        public static final int libebookdroid=0x7f040001;
        public static final int libvudroid=0x7f040002;
        public static final int service_metadata=0x7f040003;
    }
    public static final class string {
        public static final int action_settings=0x7f050017;
        public static final int app_name=0x7f050000;
        public static final int app_name1=0x7f050019;
        public static final int cameraUnavailable=0x7f05000c;
        public static final int cancel=0x7f050006;
        public static final int cancelRecording=0x7f050014;
        public static final int cant_read_folder=0x7f050002;
        public static final int create=0x7f050007;
        public static final int enter_password=0x7f050022;
        public static final int err=0x7f050009;
        public static final int file_name=0x7f050005;
        public static final int hello_world=0x7f050016;
        public static final int link_control=0x7f050025;
        public static final int location=0x7f050001;
        public static final int nnew=0x7f050003;
        public static final int no_data=0x7f050008;
        public static final int no_media_hint=0x7f05001b;
        public static final int no_media_warning=0x7f05001a;
        public static final int open_failed=0x7f05001c;
        public static final int outline_title=0x7f050021;
        public static final int pdf_viewer_not_installed=0x7f05000a;
        public static final int picker_title=0x7f050020;
        public static final int pleaseSpeakToPhone=0x7f050015;
        public static final int recorderUnavailable=0x7f05000b;
        public static final int recordingAlreadyStarted=0x7f05000d;
        public static final int recordingCancelled=0x7f050011;
        public static final int recordingFail=0x7f050010;
        public static final int recordingSuccess=0x7f05000f;
        public static final int recordingTimeExpired=0x7f050012;
        public static final int recordingTooShort=0x7f05000e;
        public static final int search_backwards=0x7f05001d;
        public static final int search_document=0x7f05001f;
        public static final int search_forwards=0x7f05001e;
        public static final int searching_=0x7f050024;
        public static final int select=0x7f050004;
        public static final int text_not_found=0x7f050023;
        public static final int title_activity_zazhi_yue_zhanshi=0x7f050018;
        public static final int useRecording=0x7f050013;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070005;
        public static final int AppTheme=0x7f070000;
        public static final int Theme_NoBackground_NoTitle=0x7f070006;
        public static final int fadedInfoText=0x7f070002;
        public static final int imageButtonImageView=0x7f070003;
        public static final int shangxiafengexian=0x7f070004;
        public static final int titleText=0x7f070001;
    }
    public static final class styleable {
        /** Attributes that can be used with a ContentButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ContentButton_releasedBackground com.gartelor.taiyangneng:releasedBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #ContentButton_pressedBackground com.gartelor.taiyangneng:pressedBackground}</code></td><td></td></tr>
           </table>
           @see #ContentButton_pressedBackground
           @see #ContentButton_releasedBackground
         */
        public static final int[] ContentButton = {
            0x7f010018, 0x7f010019
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#pressedBackground}
          attribute's value can be found in the {@link #ContentButton} array.
          @attr name com.gartelor.taiyangneng:pressedBackground
        */
        public static final int ContentButton_pressedBackground = 1;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#releasedBackground}
          attribute's value can be found in the {@link #ContentButton} array.
          @attr name com.gartelor.taiyangneng:releasedBackground
        */
        public static final int ContentButton_releasedBackground = 0;
        /** Attributes that can be used with a DotControl.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DotControl_spacing com.gartelor.taiyangneng:spacing}</code></td><td></td></tr>
           </table>
           @see #DotControl_spacing
         */
        public static final int[] DotControl = {
            0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#spacing}
          attribute's value can be found in the {@link #DotControl} array.
          @attr name com.gartelor.taiyangneng:spacing
        */
        public static final int DotControl_spacing = 0;
        /** Attributes that can be used with a DrawerView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DrawerView_supportsDragging com.gartelor.taiyangneng:supportsDragging}</code></td><td></td></tr>
           <tr><td><code>{@link #DrawerView_drawerLocation com.gartelor.taiyangneng:drawerLocation}</code></td><td></td></tr>
           <tr><td><code>{@link #DrawerView_leftDrawerEffect com.gartelor.taiyangneng:leftDrawerEffect}</code></td><td></td></tr>
           <tr><td><code>{@link #DrawerView_rightDrawerEffect com.gartelor.taiyangneng:rightDrawerEffect}</code></td><td></td></tr>
           <tr><td><code>{@link #DrawerView_maskColor com.gartelor.taiyangneng:maskColor}</code></td><td></td></tr>
           <tr><td><code>{@link #DrawerView_hitToCollapse com.gartelor.taiyangneng:hitToCollapse}</code></td><td></td></tr>
           </table>
           @see #DrawerView_drawerLocation
           @see #DrawerView_hitToCollapse
           @see #DrawerView_leftDrawerEffect
           @see #DrawerView_maskColor
           @see #DrawerView_rightDrawerEffect
           @see #DrawerView_supportsDragging
         */
        public static final int[] DrawerView = {
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#drawerLocation}
          attribute's value can be found in the {@link #DrawerView} array.
          @attr name com.gartelor.taiyangneng:drawerLocation
        */
        public static final int DrawerView_drawerLocation = 1;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#hitToCollapse}
          attribute's value can be found in the {@link #DrawerView} array.
          @attr name com.gartelor.taiyangneng:hitToCollapse
        */
        public static final int DrawerView_hitToCollapse = 5;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#leftDrawerEffect}
          attribute's value can be found in the {@link #DrawerView} array.
          @attr name com.gartelor.taiyangneng:leftDrawerEffect
        */
        public static final int DrawerView_leftDrawerEffect = 2;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#maskColor}
          attribute's value can be found in the {@link #DrawerView} array.
          @attr name com.gartelor.taiyangneng:maskColor
        */
        public static final int DrawerView_maskColor = 4;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#rightDrawerEffect}
          attribute's value can be found in the {@link #DrawerView} array.
          @attr name com.gartelor.taiyangneng:rightDrawerEffect
        */
        public static final int DrawerView_rightDrawerEffect = 3;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#supportsDragging}
          attribute's value can be found in the {@link #DrawerView} array.
          @attr name com.gartelor.taiyangneng:supportsDragging
        */
        public static final int DrawerView_supportsDragging = 0x00000000;
        /** Attributes that can be used with a ImageBox.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ImageBox_resourceID com.gartelor.taiyangneng:resourceID}</code></td><td></td></tr>
           </table>
           @see #ImageBox_resourceID
         */
        public static final int[] ImageBox = {
            0x7f010020
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#resourceID}
          attribute's value can be found in the {@link #ImageBox} array.
          @attr name com.gartelor.taiyangneng:resourceID
        */
        public static final int ImageBox_resourceID = 0;
        /** Attributes that can be used with a ImageButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ImageButton_image com.gartelor.taiyangneng:image}</code></td><td></td></tr>
           <tr><td><code>{@link #ImageButton_selectedImage com.gartelor.taiyangneng:selectedImage}</code></td><td></td></tr>
           <tr><td><code>{@link #ImageButton_text com.gartelor.taiyangneng:text}</code></td><td></td></tr>
           <tr><td><code>{@link #ImageButton_textColor com.gartelor.taiyangneng:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ImageButton_imageLocation com.gartelor.taiyangneng:imageLocation}</code></td><td></td></tr>
           </table>
           @see #ImageButton_image
           @see #ImageButton_imageLocation
           @see #ImageButton_selectedImage
           @see #ImageButton_text
           @see #ImageButton_textColor
         */
        public static final int[] ImageButton = {
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#image}
          attribute's value can be found in the {@link #ImageButton} array.
          @attr name com.gartelor.taiyangneng:image
        */
        public static final int ImageButton_image = 0;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#imageLocation}
          attribute's value can be found in the {@link #ImageButton} array.
          @attr name com.gartelor.taiyangneng:imageLocation
        */
        public static final int ImageButton_imageLocation = 4;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#selectedImage}
          attribute's value can be found in the {@link #ImageButton} array.
          @attr name com.gartelor.taiyangneng:selectedImage
        */
        public static final int ImageButton_selectedImage = 1;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#text}
          attribute's value can be found in the {@link #ImageButton} array.
          @attr name com.gartelor.taiyangneng:text
        */
        public static final int ImageButton_text = 2;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#textColor}
          attribute's value can be found in the {@link #ImageButton} array.
          @attr name com.gartelor.taiyangneng:textColor
        */
        public static final int ImageButton_textColor = 3;
        /** Attributes that can be used with a ItemsControl.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ItemsControl_isRefreshable com.gartelor.taiyangneng:isRefreshable}</code></td><td></td></tr>
           <tr><td><code>{@link #ItemsControl_pageSize com.gartelor.taiyangneng:pageSize}</code></td><td></td></tr>
           <tr><td><code>{@link #ItemsControl_layout com.gartelor.taiyangneng:layout}</code></td><td></td></tr>
           <tr><td><code>{@link #ItemsControl_contentPadding com.gartelor.taiyangneng:contentPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #ItemsControl_cellSpacing com.gartelor.taiyangneng:cellSpacing}</code></td><td></td></tr>
           <tr><td><code>{@link #ItemsControl_isPaginatable com.gartelor.taiyangneng:isPaginatable}</code></td><td></td></tr>
           </table>
           @see #ItemsControl_cellSpacing
           @see #ItemsControl_contentPadding
           @see #ItemsControl_isPaginatable
           @see #ItemsControl_isRefreshable
           @see #ItemsControl_layout
           @see #ItemsControl_pageSize
         */
        public static final int[] ItemsControl = {
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
            0x7f01001f
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#cellSpacing}
          attribute's value can be found in the {@link #ItemsControl} array.
          @attr name com.gartelor.taiyangneng:cellSpacing
        */
        public static final int ItemsControl_cellSpacing = 2;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#contentPadding}
          attribute's value can be found in the {@link #ItemsControl} array.
          @attr name com.gartelor.taiyangneng:contentPadding
        */
        public static final int ItemsControl_contentPadding = 1;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#isPaginatable}
          attribute's value can be found in the {@link #ItemsControl} array.
          @attr name com.gartelor.taiyangneng:isPaginatable
        */
        public static final int ItemsControl_isPaginatable = 4;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#isRefreshable}
          attribute's value can be found in the {@link #ItemsControl} array.
          @attr name com.gartelor.taiyangneng:isRefreshable
        */
        public static final int ItemsControl_isRefreshable = 3;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#layout}
          attribute's value can be found in the {@link #ItemsControl} array.
          @attr name com.gartelor.taiyangneng:layout
        */
        public static final int ItemsControl_layout = 0;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#pageSize}
          attribute's value can be found in the {@link #ItemsControl} array.
          @attr name com.gartelor.taiyangneng:pageSize
        */
        public static final int ItemsControl_pageSize = 5;
        /** Attributes that can be used with a JumpList.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #JumpList_spacing com.gartelor.taiyangneng:spacing}</code></td><td></td></tr>
           <tr><td><code>{@link #JumpList_columnCount com.gartelor.taiyangneng:columnCount}</code></td><td></td></tr>
           <tr><td><code>{@link #JumpList_selectMode com.gartelor.taiyangneng:selectMode}</code></td><td></td></tr>
           </table>
           @see #JumpList_columnCount
           @see #JumpList_selectMode
           @see #JumpList_spacing
         */
        public static final int[] JumpList = {
            0x7f010001, 0x7f010026, 0x7f010027
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#columnCount}
          attribute's value can be found in the {@link #JumpList} array.
          @attr name com.gartelor.taiyangneng:columnCount
        */
        public static final int JumpList_columnCount = 1;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#selectMode}
          attribute's value can be found in the {@link #JumpList} array.
          @attr name com.gartelor.taiyangneng:selectMode
        */
        public static final int JumpList_selectMode = 2;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#spacing}
          attribute's value can be found in the {@link #JumpList} array.
          @attr name com.gartelor.taiyangneng:spacing
        */
        public static final int JumpList_spacing = 0;
        /** Attributes that can be used with a ListBox.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ListBox_showScrollbar com.gartelor.taiyangneng:showScrollbar}</code></td><td></td></tr>
           </table>
           @see #ListBox_showScrollbar
         */
        public static final int[] ListBox = {
            0x7f01000a
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#showScrollbar}
          attribute's value can be found in the {@link #ListBox} array.
          @attr name com.gartelor.taiyangneng:showScrollbar
        */
        public static final int ListBox_showScrollbar = 0x00000000;
        /** Attributes that can be used with a Marquee.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Marquee_orientation com.gartelor.taiyangneng:orientation}</code></td><td></td></tr>
           <tr><td><code>{@link #Marquee_speed com.gartelor.taiyangneng:speed}</code></td><td></td></tr>
           <tr><td><code>{@link #Marquee_spacingBetweenItems com.gartelor.taiyangneng:spacingBetweenItems}</code></td><td></td></tr>
           <tr><td><code>{@link #Marquee_spacingAfterLastItem com.gartelor.taiyangneng:spacingAfterLastItem}</code></td><td></td></tr>
           <tr><td><code>{@link #Marquee_isToggleEnabled com.gartelor.taiyangneng:isToggleEnabled}</code></td><td></td></tr>
           </table>
           @see #Marquee_isToggleEnabled
           @see #Marquee_orientation
           @see #Marquee_spacingAfterLastItem
           @see #Marquee_spacingBetweenItems
           @see #Marquee_speed
         */
        public static final int[] Marquee = {
            0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#isToggleEnabled}
          attribute's value can be found in the {@link #Marquee} array.
          @attr name com.gartelor.taiyangneng:isToggleEnabled
        */
        public static final int Marquee_isToggleEnabled = 4;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#orientation}
          attribute's value can be found in the {@link #Marquee} array.
          @attr name com.gartelor.taiyangneng:orientation
        */
        public static final int Marquee_orientation = 0x00000000;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#spacingAfterLastItem}
          attribute's value can be found in the {@link #Marquee} array.
          @attr name com.gartelor.taiyangneng:spacingAfterLastItem
        */
        public static final int Marquee_spacingAfterLastItem = 3;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#spacingBetweenItems}
          attribute's value can be found in the {@link #Marquee} array.
          @attr name com.gartelor.taiyangneng:spacingBetweenItems
        */
        public static final int Marquee_spacingBetweenItems = 2;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#speed}
          attribute's value can be found in the {@link #Marquee} array.
          @attr name com.gartelor.taiyangneng:speed
        */
        public static final int Marquee_speed = 1;
        /** Attributes that can be used with a PageScrollView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PageScrollView_dotControl com.gartelor.taiyangneng:dotControl}</code></td><td></td></tr>
           </table>
           @see #PageScrollView_dotControl
         */
        public static final int[] PageScrollView = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#dotControl}
          attribute's value can be found in the {@link #PageScrollView} array.
          @attr name com.gartelor.taiyangneng:dotControl
        */
        public static final int PageScrollView_dotControl = 0x00000000;
        /** Attributes that can be used with a Placeholder.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Placeholder_bitmap com.gartelor.taiyangneng:bitmap}</code></td><td></td></tr>
           <tr><td><code>{@link #Placeholder_message com.gartelor.taiyangneng:message}</code></td><td></td></tr>
           </table>
           @see #Placeholder_bitmap
           @see #Placeholder_message
         */
        public static final int[] Placeholder = {
            0x7f01000b, 0x7f01000c
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#bitmap}
          attribute's value can be found in the {@link #Placeholder} array.
          @attr name com.gartelor.taiyangneng:bitmap
        */
        public static final int Placeholder_bitmap = 0;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#message}
          attribute's value can be found in the {@link #Placeholder} array.
          @attr name com.gartelor.taiyangneng:message
        */
        public static final int Placeholder_message = 1;
        /** Attributes that can be used with a ScrollablePdfViewer_LayoutParams.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ScrollablePdfViewer_LayoutParams_hGravity com.gartelor.taiyangneng:hGravity}</code></td><td></td></tr>
           <tr><td><code>{@link #ScrollablePdfViewer_LayoutParams_vGravity com.gartelor.taiyangneng:vGravity}</code></td><td></td></tr>
           </table>
           @see #ScrollablePdfViewer_LayoutParams_hGravity
           @see #ScrollablePdfViewer_LayoutParams_vGravity
         */
        public static final int[] ScrollablePdfViewer_LayoutParams = {
            0x7f010028, 0x7f010029
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#hGravity}
          attribute's value can be found in the {@link #ScrollablePdfViewer_LayoutParams} array.
          @attr name com.gartelor.taiyangneng:hGravity
        */
        public static final int ScrollablePdfViewer_LayoutParams_hGravity = 0;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#vGravity}
          attribute's value can be found in the {@link #ScrollablePdfViewer_LayoutParams} array.
          @attr name com.gartelor.taiyangneng:vGravity
        */
        public static final int ScrollablePdfViewer_LayoutParams_vGravity = 1;
        /** Attributes that can be used with a TabControl.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TabControl_dotControl com.gartelor.taiyangneng:dotControl}</code></td><td></td></tr>
           <tr><td><code>{@link #TabControl_headerBackgroundDrawable com.gartelor.taiyangneng:headerBackgroundDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #TabControl_selectedHeaderBackgroundDrawable com.gartelor.taiyangneng:selectedHeaderBackgroundDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #TabControl_headerBackgroundColor com.gartelor.taiyangneng:headerBackgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TabControl_selectedHeaderBackgroundColor com.gartelor.taiyangneng:selectedHeaderBackgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TabControl_headerLocation com.gartelor.taiyangneng:headerLocation}</code></td><td></td></tr>
           <tr><td><code>{@link #TabControl_headerItemClass com.gartelor.taiyangneng:headerItemClass}</code></td><td></td></tr>
           <tr><td><code>{@link #TabControl_divideHeaderItemsEqually com.gartelor.taiyangneng:divideHeaderItemsEqually}</code></td><td></td></tr>
           <tr><td><code>{@link #TabControl_isDraggingEnabled com.gartelor.taiyangneng:isDraggingEnabled}</code></td><td></td></tr>
           </table>
           @see #TabControl_divideHeaderItemsEqually
           @see #TabControl_dotControl
           @see #TabControl_headerBackgroundColor
           @see #TabControl_headerBackgroundDrawable
           @see #TabControl_headerItemClass
           @see #TabControl_headerLocation
           @see #TabControl_isDraggingEnabled
           @see #TabControl_selectedHeaderBackgroundColor
           @see #TabControl_selectedHeaderBackgroundDrawable
         */
        public static final int[] TabControl = {
            0x7f010000, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#divideHeaderItemsEqually}
          attribute's value can be found in the {@link #TabControl} array.
          @attr name com.gartelor.taiyangneng:divideHeaderItemsEqually
        */
        public static final int TabControl_divideHeaderItemsEqually = 7;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#dotControl}
          attribute's value can be found in the {@link #TabControl} array.
          @attr name com.gartelor.taiyangneng:dotControl
        */
        public static final int TabControl_dotControl = 0;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#headerBackgroundColor}
          attribute's value can be found in the {@link #TabControl} array.
          @attr name com.gartelor.taiyangneng:headerBackgroundColor
        */
        public static final int TabControl_headerBackgroundColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#headerBackgroundDrawable}
          attribute's value can be found in the {@link #TabControl} array.
          @attr name com.gartelor.taiyangneng:headerBackgroundDrawable
        */
        public static final int TabControl_headerBackgroundDrawable = 1;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#headerItemClass}
          attribute's value can be found in the {@link #TabControl} array.
          @attr name com.gartelor.taiyangneng:headerItemClass
        */
        public static final int TabControl_headerItemClass = 6;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#headerLocation}
          attribute's value can be found in the {@link #TabControl} array.
          @attr name com.gartelor.taiyangneng:headerLocation
        */
        public static final int TabControl_headerLocation = 5;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#isDraggingEnabled}
          attribute's value can be found in the {@link #TabControl} array.
          @attr name com.gartelor.taiyangneng:isDraggingEnabled
        */
        public static final int TabControl_isDraggingEnabled = 8;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#selectedHeaderBackgroundColor}
          attribute's value can be found in the {@link #TabControl} array.
          @attr name com.gartelor.taiyangneng:selectedHeaderBackgroundColor
        */
        public static final int TabControl_selectedHeaderBackgroundColor = 4;
        /**
          <p>This symbol is the offset where the {@link com.gartelor.taiyangneng.R.attr#selectedHeaderBackgroundDrawable}
          attribute's value can be found in the {@link #TabControl} array.
          @attr name com.gartelor.taiyangneng:selectedHeaderBackgroundDrawable
        */
        public static final int TabControl_selectedHeaderBackgroundDrawable = 2;
    };
}
