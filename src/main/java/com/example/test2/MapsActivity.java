/*
 * Shows a map of Moscow with one colored marker for each place in a fixed table. The user can hide
 * or show each category from a navigation drawer, and tapping a place's info window opens its
 * site. Table rows are grouped by category in a fixed order, and quantity holds the running end
 * index of each group, so one index range picks out a category both for coloring in onMapReady and
 * for toggling in onNavigationItemSelected. onCreate only requests the map; markers are built in
 * onMapReady and stored in markers at the same index as their table row, and the drawer handler
 * reads them from there. Location access is requested at start, and granting it closes the app so
 * that the next start turns on the my-location layer in onMapReady.
 */
package com.example.test2;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The activity is its own listener for map readiness, drawer picks, info window taps and the
 * my-location button. onCreate wires up the map and drawer listeners, and onMapReady wires up the
 * info window and location button listeners.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, NavigationView.OnNavigationItemSelectedListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationButtonClickListener
{
    /**
     * Request code sent with requestPermissions and matched again in onRequestPermissionsResult.
     * Any int works as long as both places use this constant.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Banner view from the layout. It is looked up and loaded once in onCreate.
     */
    private AdView mAdView;
    /**
     * Set in onMapReady and null before it. onNavigationItemSelected treats null as a sign that no
     * markers exist yet.
     */
    private GoogleMap mMap;
    /**
     * One visibility flag per category, in table order. All start true because new markers are
     * visible, so the first toggle of a category hides it and the second shows it again. The
     * drawer handler sets visibility from the flipped flag, not by reading the markers, so each
     * flag must stay in step with its markers.
     */
    private boolean states[]={true,true,true,true,true,true,true}; //0,1,2,3,4,5,6
    /**
     * Row counts of the seven table groups, in table order: towers, parks, streets, museums,
     * houses, religious sites and other. Each must equal the number of rows in its group, or
     * coloring and toggling will spill into the neighbouring category. They are declared before
     * quantity because instance field initializers run in textual order and quantity reads them.
     */
    short towerSize=16,parkSize=35,streetSize=101,museumSize=41,houseSize=33,religionSize=15,otherSize=99;
    /**
     * Running totals of the sizes: 16, 51, 152, 193, 226, 241, 340. quantity[k] is the exclusive
     * end index of category k, and quantity[k-1] (or 0) is its start. The last total matches the
     * table's 340 rows. Each sum is cast back to short because short addition yields int, and 340
     * fits in a short.
     */
    private short quantity[]={towerSize,(short)(towerSize+parkSize),(short)(towerSize+parkSize+streetSize),(short)(towerSize+parkSize+streetSize+museumSize),
            (short)(towerSize+parkSize+streetSize+museumSize+houseSize),(short)(towerSize+parkSize+streetSize+museumSize+houseSize+religionSize),
            (short)(towerSize+parkSize+streetSize+museumSize+houseSize+religionSize+otherSize)};
    /**
     * Each row holds a display name, a latitude, a longitude and a site host with an optional
     * path, or an empty string when there is no site. The coordinates are boxed to Double inside
     * Object, and onMapReady unboxes them by cast. So columns 1 and 2 must stay numeric, columns 0
     * and 3 must stay strings, and rows must stay grouped in the same order as quantity.
     */
    Object[][] table={
            //Towers 0:16
            {"Телецентр",55.8198017,37.6111794,"ostankino.ru"},
            {"Эйфелева башня",55.746747,37.7128136,""},
            {"Москва-Сити",55.7475984,37.537365,"citymoscow.ru"},
            {"Верстовой столб",55.7473086,37.6829338,""},
            {"Фрагмент Варварской башни",55.7540049,37.6344931,""},
            {"Фрагмент Китайгородской стены",55.7590097,37.622509,""},
            {"Бизнес-центр на Долгоруковской ул.",55.7734834,37.605257,""},
            {"Шуховская башня",55.7173453,37.6115549,""},
            {"Гостиница Украина",55.751475,37.5654531,""},
            {"Здание МИД",55.746131,37.5843251,"mid.ru/ru/home"},
            {"Дом на Кудринской пл.",55.7592693,37.5807524,""},
            {"Гостиница Ленинградская",55.7740507,37.6514769,""},
            {"Дом на Красных воротах",55.7695366,37.6491702,""},
            {"Дом на Котельнической наб.",55.7471153,37.6423788,""},
            {"Главное здание МГУ",55.702609,37.5302839,"msu.ru"},
            {"Бизнес-центр на Лесной ул.",55.7782505,37.5862884,""},

            //Parks 16:51
            {"Патриаршие пруды",55.7638148,37.5920606,""},
            {"Сад Эрмитаж",55.770635,37.6095057,"mosgorsad.ru"},
            {"Петровский парк",55.793489,37.5520205,""},
            {"Парк Красная Пресня",55.7541679,37.552042,""},
            {"Чистые пруды",55.7612071,37.6444817,""},
            {"Парк дружбы",55.8524566,37.4875832,""},
            {"Усадьба Кусково",55.73496,37.80904,"kuskovo.ru"},
            {"Аптекарский огород",55.7781539,37.6345575,"hortus.ru"},
            {"Парк Музеон",55.7348428,37.6067162,"park-gorkogo.com/muzeon"},
            {"Парк Фили, самый большой Панда-парк",55.7510765,37.4783134,""},
            {"Ростокинский акведук и памятник дворнику",55.8318059,37.658524,""},
            {"Парк Горького",55.7292367,37.6003647,"park-gorkogo.com"},
            {"Парк Лефортово",55.7628309,37.6896715,""},
            {"Нескучный сад",55.717291,37.5870931,""},
            {"Московский зоопарк",55.7631146,37.5765252,"moscowzoo.ru"},
            {"Усадьба Царицыно",55.6127048,37.683835,"tsaritsyno-museum.ru"},
            {"Парк Сокольники",55.7948883,37.6767111,"park.sokolniki.com"},
            {"Парк Сходненская чаша",55.8447472,37.4108505,""},
            {"ВДНХ",55.8280222,37.6350403,"vdnh.ru"},
            {"Парк Кузьминки, усадьба Голицыных",55.6909635,37.7861023,""},
            {"Нац. парк Лосиный остров",55.8772368,37.8422356,""},
            {"Парк Коломенское",55.6692111,37.6680851,"mgomz.ru/kolomenskoe"},
            {"Поклонная гора, парк Победы",55.7315566,37.5057793,"poklonnaya-gora.ru"},
            {"Голосов овраг",55.6639345,37.6645231,""},
            {"Александровский сад",55.7507988,37.6125526,""},
            {"Морозовский сад",55.7553724,37.6431566,""},
            {"Тимирязевский лес",55.819223,37.5486946,""},
            {"Парк Останкино",55.8288176,37.6110077,""},
            {"Измайловский парк",55.7757041,37.7598381,""},
            {"Битцевский лесопарк",55.5968258,37.5562477,""},
            {"Екатерининский парк",55.7836202,37.620213,""},
            {"Ботанический сад",55.8432774,37.5934982,""},
            {"Сквер Девичьего поля",55.73622,37.5771582,""},
            {"Серебряный бор",55.7839581,37.4260425,""},
            {"Парк Зарядье",55.7513664,37.6287746,"zaryadyepark.ru"},

            //Streets 51:152
            {"Голутвинские переулки",55.7392703,37.6134968,""},
            {"Ул. Щипок",55.7252613,37.6325941,""},
            {"Нижний кисельный переулок",55.7651729,37.6220798,""},
            {"Ул. Матросская тишина ",55.793103,37.698512,""},
            {"Ул. Пруд Ключики",55.7461371,37.7331233,""},
            {"Васильевский спуск",55.750835,37.6231527,""},
            {"Хохловский пер.",55.7569209,37.6442134,""},
            {"Климентьевский пер. и Ордынский тупик",55.7408558,37.6259314,""},
            {"Ул. Новый Арбат",55.7525981,37.5868034,""},
            {"Мосфильмовская ул.",55.7162093,37.5170231,""},
            {"Ул. Полянка",55.7359543,37.6194191,""},
            {"Ул. Петровка",55.7634285,37.6174235,""},
            {"Ул. Пятницкая",55.7374039,37.628088,""},
            {"Ул. Пречистенка",55.7426706,37.5957727,""},
            {"Ул. Остоженка",55.741197,37.5984335,""},
            {"Ул. Волхонка",55.7468738,37.6069307,""},
            {"Ул. Ильинка",55.7551822,37.6263714,""},
            {"Ул. Ордынка (Большая и Малая)",55.7367516,37.6249552,""},
            {"Ул. Тверская",55.7664102,37.6025105,""},
            {"Ул. Большая Лубянка",55.7622091,37.6282167,""},
            {"Цветной бульвар",55.7703212,37.6218224,""},
            {"Ул. Большая Дмитровка",55.7626317,37.6134539,""},
            {"Ул. Сивцев Вражек",55.747206,37.591449,""},
            {"Ул. Никитская (Большая и Малая)",55.7578868,37.5934553,""},
            {"Ул. Неглинная",55.7652755,37.6201272,""},
            {"Ул. Знаменка",55.7502432,37.6048709,""},
            {"Ул. Воздвиженка",55.7527249,37.6058364,""},
            {"Ул. Старый Арбат",55.748154,37.5871468,""},
            {"Ул. Солянка, Яузская",55.7512154,37.6415312,""},
            {"Ул. Маросейка (Покровка)",55.7590701,37.6436019,""},
            {"Большой Спасоглинищевский пер.",55.755955,37.635287,""},
            {"Ул. Варварка",55.7528517,37.6285172,""},
            {"Леонтьевский пер.",55.7598398,37.6038784,""},
            {"Погорельский пер.",55.73265,37.6223588,""},
            {"Камергерский пер., ул. Кузнецкий мост",55.7616779,37.6198054,""},
            {"Ул. Якиманка",55.7339246,37.6128531,""},
            {"Кадашевские переулки",55.7437215,37.622273,""},
            {"Ул. Рождественка",55.7639959,37.623539,""},
            {"Ул. Сретенка",55.7695246,37.6322722,""},
            {"Ул. Мясницкая",55.7637061,37.6359415,""},
            {"Пр. Академика Сахарова",55.769621,37.6426363,""},
            {"Большой Харитоньевский пер.",55.7652151,37.6469708,""},
            {"Переулки в районе Сретенки",55.7689331,37.6283455,""},
            {"Переулки в районе Цветного б-ра",55.7688727,37.6177239,""},
            {"Казенные переулки",55.7601446,37.6538801,""},
            {"Ул. Малая Бронная",55.7618047,37.5957192,""},
            {"Переулки между Остоженкой и Пречистенкой",55.7406051,37.5949144,""},
            {"Кисловские переулки",55.7549528,37.6045704,""},
            {"Подсосенский и Барашевский переулки",55.7593115,37.6501036,""},
            {"Лялин пер.",55.757573,37.6529789,""},
            {"Ул. Воронцово Поле",55.7535158,37.652185,""},
            {"Большой Николоворобьинский пер.",55.751632,37.6481938,""},
            {"Серебрянический пер.",55.7503157,37.6462626,""},
            {"Николоямская ул.",55.7470549,37.6551461,""},
            {"Тетеринский пер.",55.7455694,37.6513911,""},
            {"Малый Харитоньевский пер.",55.7665913,37.644546,""},
            {"Ул. Чаплыгина",55.7629094,37.6479793,""},
            {"Малый Ивановский пер.",55.7540351,37.6409733,""},
            {"Ул. Макаренко и ул. Жуковского",55.761678,37.6480651,""},
            {"Ул. Огородная слобода",55.7658248,37.642529,""},
            {"Трехсвятительские переулки",55.7548441,37.6449966,""},
            {"Ул. Спиридоновка",55.761364,37.5921893,""},
            {"Переулки в районе Гагаринского пер.",55.7446576,37.5946033,""},
            {"Пер. Обуха",55.7525377,37.6533651,""},
            {"Архангельский пер.",55.7623902,37.6388597,""},
            {"Кривоколенный пер.",55.7615512,37.6349008,""},
            {"Подкопаевский пер.",55.7541679,37.6423144,""},
            {"Подколокольный пер.",55.7527128,37.6433337,""},
            {"Вознесенский пер.",55.7598187,37.6057935,""},
            {"Брюсов пер.",55.7588286,37.6069093,""},
            {"Калашный пер.",55.7554358,37.601223,""},
            {"Пушечная ул.",55.7607121,37.6240325,""},
            {"Колпачный пер.",55.7574643,37.6422286,""},
            {"Зачатьевские переулки",55.7404058,37.6000857,""},
            {"1-й Котельнический пер.",55.7442529,37.645576,""},
            {"Ул. Высоцкого",55.7442529,37.652185,""},
            {"Верхняя Радищевская ул. и Яузская ул.",55.7454124,37.6486874,""},
            {"Гончарная ул.",55.7425861,37.6497602,""},
            {"Большой Ватин пер.",55.7466685,37.6451683,""},
            {"Певческий пер. и Петропавловский пер.",55.7518313,37.6427221,""},
            {"Большая Бронная ул.",55.7621005,37.5997853,""},
            {"Трехпрудный пер.",55.7657221,37.5967813,""},
            {"Козихинские пер.",55.7642977,37.5953436,""},
            {"Вспольный пер. и Ермолаевский пер.",55.7629456,37.5889063,""},
            {"Ул. Новокузнецкая",55.734722,37.633388,""},
            {"Ул. Плющиха",55.7401582,37.5766754,""},
            {"Большая Пироговская ул.",55.7322332,37.5717831,""},
            {"Ул. Тимура Фрунзе и ул. Льва Толстого",55.7344804,37.5875759,""},
            {"Рождественский бульвар",55.7664585,37.6262426,""},
            {"Ул. Дурова (Божедомка)",55.7822688,37.6133895,""},
            {"Тверская пл.",55.7619269,37.6100501,""},
            {"Трубная пл.",55.7676294,37.6219189,""},
            {"Красная пл.",55.7539264,37.6201701,""},
            {"Болотная пл.",55.7458834,37.6194084,""},
            {"Старая пл.",55.7556169,37.6329803,""},
            {"Триумфальная пл.",55.7696633,37.5954831,""},
            {"Пл. трех вокзалов",55.7757101,37.6566267,""},
            {"Манежная пл.",55.7563897,37.6154602,""},
            {"Театральная пл.",55.7591909,37.6192367,""},
            {"Пл. Революции",55.757748,37.6199126,""},
            {"Пл. Гагарина, памятник Гагарину",55.7079892,37.5835419,""},

            //Museums 152:193
            {"Дом-музей Муравьева-Апостола",55.7672643,37.6645714,"ma-housemuseum.ru"},
            {"Музей современного искусства Гараж",55.7277566,37.60162,"garagemca.org/ru"},
            {"Планетарий",55.7611712,37.5833702,"planetarium-moscow.ru"},
            {"Музей-завод Очаково",55.6739304,37.4407196,"ochakovo.ru"},
            {"Музей истории водки, кремль в Измайлово",55.7943757,37.7498281,"kremlin-izmailovo.com"},
            {"Булгаковский дом",55.7672311,37.5936592,"dombulgakova.ru"},
            {"Музей Маяковского",55.7595229,37.6297349,""},
            {"Музей кочевой культуры",55.7446515,37.7193153,"nomadic.ru"},
            {"Третьяковская галерея",55.7414144,37.6208246,"tretyakovgallery.ru"},
            {"Третьяковская галерея ХХ-ХХI, ЦДХ",55.734767,37.6064483,"tretyakovgallery.ru"},
            {"Музей общественного питания",55.7431206,37.6676774,""},
            {"Музей паровозов, старт Ретро-паровоза",55.792901,37.632519,""},
            {"Музей искусства аутсайдеров",55.7960493,37.7955651,"museum.ru/outsider"},
            {"Экспериметнаниум",55.8089387,37.5109935,"experimentanium.ru"},
            {"Мультимедиа Арт музей",55.7418469,37.5987442,"mamm-mdf.ru"},
            {"Бункер Сталина",55.796963,37.7512336,""},
            {"Родовое гнездо Романовых",55.7527913,37.6291823,""},
            {"Бункер-42, экспозиция Противостояние",55.7417436,37.6492801,"bunker42.com"},
            {"Музей Оригами",55.736969,37.5629854,""},
            {"Музей Огни Москвы",55.760857,37.6354051,"ognimos.ru"},
            {"Исторический музей",55.7552848,37.6177508,"shm.ru"},
            {"Дендрологический музей",55.8343612,37.547965,""},
            {"Музей ретро-автомобилей",55.7423203,37.6788998,"mtmuseum.ru"},
            {"Музей Кока-колы",55.6334591,37.3626459,""},
            {"Музей Apple",55.8061562,37.5902367,"apple-museum.ru"},
            {"Пушкинский музей, галереи",55.7473025,37.605021,"pushkinmuseum.art"},
            {"Биологический музей им. Тимирязева",55.7644063,37.5714827,"gbmt.ru/ru"},
            {"Политехнический музей",55.7578537,37.629413,"polymus.ru/ru"},
            {"Панорама Бородинской битвы",55.7386119,37.52316,"1812panorama.ru"},
            {"Музей Москвы",55.736371,37.5933266,"mosmuseum.ru"},
            {"Музей Космонавтики",55.8229599,37.6396751,"kosmo-museum.ru"},
            {"Дарвиновский музей",55.6906672,37.5614297,"darwinmuseum.ru"},
            {"Минералогический музей им. Ферсмана",55.7188803,37.5925112,"fmm.ru"},
            {"ММОМА на Тверском бульваре",55.75954,37.59907,"mmoma.ru"},
            {"ММОМА на Гоголевском бульваре",55.74701,37.60038,"mmoma.ru"},
            {"Международный мемориал",55.77229,37.60944,"memo.ru"},
            {"Музей истории ГУЛАГа",55.77715,37.61345,"gmig.ru"},
            {"Музей русского импрессионизма",55.78034,37.57029,"rusimp.su"},
            {"Музеи московского Кремля",55.7500776,37.6155143,"kreml.ru"},
            {"Выставочный комплекс Крокус",55.8246474,37.3881912,"crocus-expo.ru"},
            {"Экспоцентр на Красной Пресне",55.7520064,37.5451326,"expocentr.ru"},

            //Houses 193:226
            {"Плоский дом",55.7710861,37.5693771,""},
            {"Дом Пашкова",55.7497267,37.6083355,""},
            {"Дом холостяков (крыша)",55.7634224,37.6056218,""},
            {"Доходный дом Перцова",55.7424079,37.6065231,""},
            {"Дом Берии",55.7594504,37.5863099,""},
            {"Масонский дом",55.7446515,37.5969476,""},
            {"Старинный деревянный дом",55.7666894,37.6758447,""},
            {"Старинный деревянный дом",55.7490854,37.5922979,""},
            {"Погодинская изба",55.7323661,37.5672662,""},
            {"Бандитский дом с галереями",55.7528185,37.6426014,""},
            {"Дом приближенных правительства",55.7444703,37.6122093,""},
            {"Дом-яйцо",55.7627177,37.6489314,""},
            {"1-й Круглый дом",55.7072215,37.4707925,""},
            {"2-й Круглый дом",55.7225422,37.5134933,""},
            {"Самый длинный дом (736 м)",55.6270995,37.6201487,""},
            {"Усадьба Разумовского",55.7628369,37.6684713,""},
            {"Усадьба Долгоруковых",55.7575609,37.5867766,""},
            {"Дом Апраксина (‘Дом-комод’)",55.7594626,37.6475823,""},
            {"Дом купца Щербакова",55.7744188,37.6836017,""},
            {"Старинный терем",55.7348624,37.6179868,""},
            {"‘Акварельный дом’",55.7653223,37.6675674,""},
            {"Золотая миля",55.7373435,37.5980902,""},
            {"Палаты Мазепы",55.7564183,37.6417029,""},
            {"Доходный дом М.Пайкерта",55.7304405,37.6226109,""},
            {"Красивое здание",55.7327225,37.6129389,""},
            {"Дом Мельникова",55.7480725,37.5894374,""},
            {"Особняк Цветкова (послание СССР от Франции)",55.741656,37.6066732,""},
            {"‘Разорванный дом’",55.7508259,37.6102191,""},
            {"Столетние дома",55.7478641,37.6716578,""},
            {"Усадьба Л. Н. Толстого в Хамовниках",55.7342569,37.5858593,""},
            {"Особняк Ребушинских",55.7584181,37.5964379,""},
            {"Дом мастера Булгакова",55.7398637,37.594209,""},
            {"Дом, уходящий под землю",55.7447602,37.6491273,""},

            //Religion 226:241
            {"Новодевичий монастырь",55.72595,37.5563121,""},
            {"Храм Христа Спасителя",55.7446998,37.6055574,""},
            {"Англиканская церковь",55.7583759,37.6049888,""},
            {"Древний монастырь",55.7893768,37.5922161,""},
            {"Старообрядческая церковь",55.766887,37.6695979,""},
            {"Константинопольское подворье",55.7673578,37.618137,""},
            {"Крутицкое подворье",55.728255,37.6587725,""},
            {"Тверское подворье",55.7625532,37.6247996,""},
            {"Лютеранский собор",55.7567579,37.6407909,""},
            {"Католический собор",55.7671949,37.5713003,""},
            {"Новоспасский монастырь",55.7327527,37.655873,""},
            {"Спасо-Андроников монастырь",55.7491443,37.6701343,""},
            {"Встроенная часовня",55.7469795,37.6784652,""},
            {"Московская соборная мечеть",55.7786728,37.6269293,""},
            {"Саввинское архиерейское подворье",55.7605883,37.6118887,""},

            //Other 241:340
            {"Двор с необычными скульптурами",55.7652091,37.6557308,""},
            {"Двор на Мясницкой ул.",55.7632413,37.6368535,""},
            {"Старинный двор на Сухаревской пл.",55.7723852,37.6293593,""},
            {"Грузинский дворик",55.7409615,37.5902421,""},
            {"Двор на ул. Солянка",55.7523838,37.6412791,""},
            {"Кафе Rhythm and blues, двор с графити",55.7511278,37.6070916,""},
            {"Петербуржский двор",55.5430439,37.5207245,""},
            {"Двор на Гончарной ул.",55.7466806,37.6443154,""},
            {"Дворы между ул. Машкова, ул. Жуковского",55.7647684,37.6490735,""},
            {"Никольский монастырь, печатный двор, РГГУ",55.7565074,37.6207119,""},
            {"Двор-колодец",55.7605552,37.6118821,""},
            {"Двор-колодец",55.7606457,37.6137275,""},
            {"Двор-колодец",55.7650914,37.6083148,""},
            {"Двор-колодец",55.768067,37.59794,""},
            {"Двор-колодец",55.7388233,37.6288766,""},
            {"Декорации ‘Москва 19 века’",55.7227356,37.5311369,""},
            {"Двор на Хитровке",55.7534887,37.6424432,""},
            {"Двор на Большом Спасоглинищевском пер.",55.755792,37.6369071,""},
            {"Арт-квартал на Хохловском пер.",55.7557678,37.6427865,""},
            {"Театр Практика",55.7655139,37.5942171,""},
            {"Театр Модерн",55.7767178,37.682215,""},
            {"Большой Московский мост",55.7490598,37.6244402,""},
            {"Мост-станция метро Воробьевы горы",55.7104312,37.5594234,""},
            {"Мост Богдана Хмельницкого",55.7413178,37.5707746,""},
            {"Патриарший мост",55.742272,37.6111364,""},
            {"Живописный мост",55.7768627,37.4442387,""},
            {"Мост Багратион",55.7470912,37.5451112,""},
            {"Крымский мост",55.7340213,37.5986052,""},
            {"Большой Устьинский мост",55.7470852,37.6386881,""},
            {"Большой Каменный мост",55.7467349,37.6123488,""},
            {"Новоспасский мост",55.7288682,37.654084,""},
            {"Большой Краснохолмский мост",55.7367455,37.6470673,""},
            {"Смоленский метромост",55.7481963,37.5744438,""},
            {"Пушкинский мост",55.7246752,37.5917065,""},
            {"Экомаркет в Коньково, самые острые крылья",55.6305217,37.5164545,""},
            {"Стрелковый клуб ‘Объект’",55.6346098,37.8123987,""},
            {"СК Олимпийский",55.7810139,37.6266718,""},
            {"Сколково",55.685714,37.3490524,""},
            {"Расфигачечная",55.7944661,37.7535832,""},
            {"Нудистский пляж",55.7761868,37.4173307,""},
            {"Деревня художников",55.8021252,37.5020242,""},
            {"Здоровенный якорь",55.7639944,37.6552212,""},
            {"Скульптура ‘Восставшие коммуникации’",55.7440687,37.5567734,""},
            {"Памятник Дяде Степе",55.7840961,37.637115,""},
            {"Гранатные палаты 17 века",55.7585932,37.5951612,""},
            {"Театр Док",55.7607544,37.6543415,""},
            {"Artplay",55.7521392,37.6710141,""},
            {"Памятник рабочему 'с мобильником'",55.7327603,37.6674923,""},
            {"Митинский радиорынок",55.8445063,37.3838139,""},
            {"Ресторан, где все блюда из сыра",55.7777406,37.5870542,""},
            {"ЦДМ, смотровая площадка",55.7601386,37.6248693,""},
            {"ГУМ",55.7547777,37.6216292,""},
            {"ЦУМ",55.7608147,37.6197946,""},
            {"Тишинка",55.7696935,37.5740576,""},
            {"Нулевой км",55.7557859,37.61796,""},
            {"Авиапарк - самый большой тц в Европе",55.7896046,37.5310993,""},
            {"Тургеневская библиотека",55.7652091,37.6340961,""},
            {"Есть хинкали пить вино (стена)",55.7597085,37.5972131,""},
            {"Лапшичная Чихо (стена)",55.7619843,37.6359013,""},
            {"Стена Цоя",55.7490809,37.5908482,""},
            {"Район Грузины",55.7717213,37.5818682,""},
            {"Гостиница Москва",55.7566251,37.6166832,""},
            {"Большой театр",55.7603318,37.6183677,""},
            {"Пр. мира, 119 - будка чебурашки",55.8306164,37.6224715,""},
            {"Воспитательный дом",55.7495307,37.6366496,""},
            {"Бар ‘Дорогая, я перезвоню!’ (сеть)",55.743498,37.6296598,""},
            {"Подземные старинные соляные амбары",55.7535596,37.6387847,""},
            {"Дом Музыки",55.7332601,37.6465309,""},
            {"Гостиный двор",55.7542041,37.6254916,""},
            {"Винзавод",55.7554297,37.6649201,""},
            {"Триумфальная арка",55.7368241,37.5200057,""},
            {"Ипподром",55.7780453,37.5609255,""},
            {"Охотный ряд",55.7555686,37.6140654,""},
            {"Гребной канал",55.7630542,37.4413204,""},
            {"Дизайн-завод Флакон",55.804911,37.5853229,""},
            {"Хитровка",55.7538992,37.6434731,""},
            {"Даниловский рынок",55.7121629,37.6205081,""},
            {"Красный октябрь",55.7409524,37.6099026,""},
            {"Памятник Холмсу и Ватсону",55.7502976,37.5761604,""},
            {"Лужники",55.7159916,37.5536728,""},
            {"Подземный клуб Лабиринт (тир)",55.750358,37.559123,""},
            {"Стрелка",55.7389019,37.6086903,""},
            {"Старт трамвая-трактира Аннушка",55.7648832,37.638334,""},
            {"Ресторан ‘В темноте?’",55.7846157,37.6141888,""},
            {"Старинный магазин чая и кофе",55.7639793,37.6358208,""},
            {"Елисеевский магазин",55.7642479,37.6066732,""},
            {"Булочная Ивана Филиппова, сейчас Coffee Bean",55.7630301,37.6082397,""},
            {"Синефантом (киноклуб)",55.7318858,37.59404,""},
            {"Кремль",55.751946,37.6167154,""},
            {"Сандуны",55.7638027,37.6212966,""},
            {"См. площадка РАН",55.7122914,37.5782686,""},
            {"См. площадка, Воробьевы горы",55.7095367,37.5423968,""},
            {"Фрагмент Берлинской стены",55.7516562,37.6587296,""},
            {"Олимпийская деревня 80",55.6788911,37.4736786,""},
            {"Фонтан Музыка славы",55.707016,37.7664042,""},
            {"Российская гос. библиотека им. Ленина",55.7523287,37.6099571,""},
            {"Андеграундный подвал",55.7882631,37.5836054,""},
            {"Граффити 'Ну, погоди!'",55.7177088,37.612977,""},
            {"Граффити 'Ностальгия'",55.7247382,37.630108,""}
    };
    /**
     * Holds the Marker made from each table row, at the same index. Elements stay null until
     * onMapReady fills them, which is why the drawer handler checks mMap before casting and using
     * them.
     */
    Object[] markers = new Object[table.length];

    /**
     * Inflates the layout, asks for the map asynchronously, hooks up the drawer, starts the
     * location permission flow and loads a banner ad. The boolean from checkLocationPermission is
     * not used here, because onMapReady checks the permission again on its own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The map fragment, navigation view and ad view are all looked up by id in this layout. It
        // must be set before any of those lookups, or they would find nothing.
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady. Marker creation and everything touching
        // mMap or markers happens there, not in onCreate.
        mapFragment.getMapAsync(this);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list makes the drawer show each menu icon in its own colors instead of one
        // shared tint.
        navigationView.setItemIconTintList(null);

        // This runs before the map is ready, so any explanation dialog or system prompt appears
        // while the map is still loading.
        checkLocationPermission();

        // Ads are initialized with the app id before the banner's request is built and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Sets up the map UI, moves the camera to the city centre and adds a colored marker
     * for every entry of the table, the color depending on the entry's category.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // Keeping the reference lets the drawer handler know that markers have been created, since
        // both happen in this callback.
        mMap = googleMap;
        // Rotation and tilt gestures are turned off, so the map stays north-up and flat. The
        // toolbar offers shortcuts to the Google Maps app when a marker is selected.
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setTiltGesturesEnabled(false); //для смены угла просмотра
        mMap.getUiSettings().setMapToolbarEnabled(true);
        // The my-location layer may only be enabled when fine location is granted. On a first
        // start the request may still be pending here, and granting it later closes the app. The
        // layer then comes on at the next start, when this check passes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            mMap.setMyLocationEnabled(true);
        // The listener is set either way, but the button only appears when the layer is on.
        mMap.setOnMyLocationButtonClickListener(this);

        // The starting view is this centre at zoom 9.9. moveCamera jumps there without animation.
        float curZoom=9.9f;
        LatLng curCoo=new LatLng(55.752220,37.6);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curCoo, curZoom));
        // Routes info window taps to onInfoWindowClick, which reads the snippet set on each marker
        // below.
        mMap.setOnInfoWindowClickListener(this);

        // A short index is enough for the 340 rows. Each row becomes one marker, colored by the
        // first quantity bound its index falls below.
        for(short i=0;i<table.length;i++)
        {
            // Hue in degrees on the 0 to 360 wheel, which defaultMarker expects. 140 and 50 are
            // given as plain degrees where no named constant is used.
            float col;
            // Worked example: i = 60 is not below 16 or 51 but is below 152, so it is a street and
            // gets hue 50. i = 20 stops at the second test and gets 140. Rows 241 and up fail
            // every test and get blue.
            if(i<quantity[0])
                col=BitmapDescriptorFactory.HUE_RED;
            else if(i<quantity[1])
                col=140.0f;
            else if(i<quantity[2])
                col=50.0f;
            else if(i<quantity[3])
                col=BitmapDescriptorFactory.HUE_VIOLET;
            else if(i<quantity[4])
                col=BitmapDescriptorFactory.HUE_MAGENTA;
            else if(i<quantity[5])
                col=BitmapDescriptorFactory.HUE_CYAN;
            else
                col=BitmapDescriptorFactory.HUE_BLUE;

            // Stored by index so the drawer handler can reach the same marker later. The casts
            // unbox the Double coordinates and read the two strings. An empty site string becomes
            // an empty snippet, which onInfoWindowClick treats as a place without a link.
            markers[i] = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng((double)table[i][1], (double)table[i][2]))
                    .title((String) table[i][0])
                    .snippet((String)table[i][3])
                    .icon(BitmapDescriptorFactory.defaultMarker(col)));
        }
    }

    /**
     * Shows the place name as a short toast when its row has no site. Otherwise it opens the site
     * with a view intent.
     */
    @Override
    public void onInfoWindowClick(Marker marker)
    {
        // For markers built in onMapReady, the snippet comes straight from column 3 of table, so
        // it is a string, and empty means no site.
        String s= marker.getSnippet();
        if(s.equals(""))
            Toast.makeText(this, marker.getTitle(), Toast.LENGTH_SHORT).show();
        else
        {
            Intent urlActivity = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+s+"/"));
            startActivity(urlActivity);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (mMap == null)
            id = Menu.NONE;

        // Each branch toggles one category. It flips its flag, then sets that flag on every marker
        // from quantity[k-1] (or 0) up to, but not including, quantity[k]. It needs markers to be
        // filled by onMapReady, so a pick before then is taken as an item with no id. An id that
        // matches no branch only closes the drawer.
        if (id == R.id.towers)
        {
            // The toast names the category whether it is being shown or hidden.
            Toast.makeText(getApplicationContext(), "Башни, небоскребы", Toast.LENGTH_SHORT).show();
            states[0]=!states[0];
            // Towers are rows 0 to 15. The cast is needed because markers is an Object array.
            for(short i=0;i<quantity[0];i++)
                ((Marker)markers[i]).setVisible(states[0]);
        }
        else if (id == R.id.parks)
        {
            Toast.makeText(getApplicationContext(), "Парки", Toast.LENGTH_SHORT).show();
            states[1]=!states[1];
            // Parks are rows 16 to 50, so 35 markers switch together.
            for(short i=quantity[0];i<quantity[1];i++)
                ((Marker)markers[i]).setVisible(states[1]);
        }
        else if (id == R.id.streets)
        {
            Toast.makeText(getApplicationContext(), "Улицы, площади", Toast.LENGTH_SHORT).show();
            states[2]=!states[2];
            // Streets are rows 51 to 151, the largest range apart from other.
            for(short i=quantity[1];i<quantity[2];i++)
                ((Marker)markers[i]).setVisible(states[2]);
        }
        else if (id == R.id.museums)
        {
            Toast.makeText(getApplicationContext(), "Музеи", Toast.LENGTH_SHORT).show();
            states[3]=!states[3];
            // Museums are rows 152 to 192.
            for(short i=quantity[2];i<quantity[3];i++)
                ((Marker)markers[i]).setVisible(states[3]);
        }
        else if (id == R.id.houses)
        {
            Toast.makeText(getApplicationContext(), "Дома, усадьбы", Toast.LENGTH_SHORT).show();
            states[4]=!states[4];
            // Houses are rows 193 to 225.
            for(short i=quantity[3];i<quantity[4];i++)
                ((Marker)markers[i]).setVisible(states[4]);
        }
        else if (id == R.id.religion)
        {
            Toast.makeText(getApplicationContext(), "Религиозные объекты", Toast.LENGTH_SHORT).show();
            states[5]=!states[5];
            // Religious sites are rows 226 to 240.
            for(short i=quantity[4];i<quantity[5];i++)
                ((Marker)markers[i]).setVisible(states[5]);
        }
        else if (id == R.id.other)
        {
            Toast.makeText(getApplicationContext(), "Другое", Toast.LENGTH_SHORT).show();
            states[6]=!states[6];
            // Other covers rows 241 to 339 and ends at the last table row.
            for(short i=quantity[5];i<quantity[6];i++)
                ((Marker)markers[i]).setVisible(states[6]);
        }

        // This runs for every pick, including one that matched no branch, so any tap closes the
        // drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the pick was handled and shows the item as selected.
        return true;
    }

    /**
     * Back first closes an open drawer. Only when the drawer is already closed does back go to the
     * default handling of the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onMyLocationButtonClick()
    {
        // The handler only shows a toast; moving the camera is left to the map.
        Toast.makeText(this, "Моё местоположение", Toast.LENGTH_SHORT).show();
        // Return false so that we don't consume the event and the default behavior still occurs (the camera moves to user's current location).
        return false;
    }

    /**
     * Returns true when fine location is already granted. Otherwise it starts a request and
     * returns false at once, and the answer arrives later in onRequestPermissionsResult under
     * MY_PERMISSIONS_REQUEST_LOCATION.
     */
    public boolean checkLocationPermission() //запрос доступа
    {
        // When the system says a rationale should be shown, a dialog warns of the restart before
        // asking. The request is sent only from the dialog's positive button, so closing the
        // dialog any other way sends no request and leaves location off for this run.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Проверка: отображать ли запрос.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION))
            {
                // Показываем пользователю для чего необходим запрос
                new AlertDialog.Builder(this)
                        .setTitle("Местоположение - это удобно!")
                        .setMessage("Но если Вы разрешите доступ к нему, то программа выключится и ее придется перезапустить")
                        .setPositiveButton("Так и быть", new DialogInterface.OnClickListener() {
                            // MapsActivity.this is needed because a plain this here would be the
                            // anonymous click listener, not an Activity.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) { ActivityCompat.requestPermissions(MapsActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION); }
                        }).create().show();
            }
            else
                // Запрашиваем разрешение
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            // Both request paths return false, since the outcome is not known yet.
            return false;
        } else  return true;
    }

    /**
     * TargetApi marks this code as meant for Jelly Bean and up, the level where finishAffinity is
     * available, so lint does not flag that call.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        // Only the location request code is handled. Any other code matches no case and does
        // nothing.
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_LOCATION:
            {
                // The app closes once location access is granted and has to be restarted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // finishAffinity closes this activity and any below it in the task with the
                    // same affinity. On the next start, onMapReady finds the permission granted
                    // and turns on the my-location layer. A denial, or an empty result from a
                    // cancelled request, leaves the app running without that layer.
                    finishAffinity();
                }
                return;
            }
        }
    }
}
