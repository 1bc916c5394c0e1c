/*
 * Shows a map of Moscow with a hard-coded set of sights, split into seven colour-coded layers that
 * the user can switch on and off from a navigation drawer. Each row of table becomes one marker in
 * onMapReady, stored at the same index in markers, and the cumulative bounds in quantity cut that
 * array into layer ranges for the drawer handler. A marker's info window opens the place's site
 * when the row has one, and the my-location button leaves only markers within 2 km visible. The
 * handlers share mMap, markers, states and firstChoice, and all of them depend on onMapReady
 * having run after the asynchronous map request in onCreate. On first launch a chain of tutorial
 * dialogs is shown, and granting location after the explanation dialog closes the app so it
 * restarts with location enabled.
 */
package com.LorraRio;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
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

// Карта достопримечательностей Москвы с отключаемыми слоями меток

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, NavigationView.OnNavigationItemSelectedListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Null until onMapReady runs; the drawer handler checks for this, while the location-button
     * handler relies on its null-pointer catch.
     */
    private GoogleMap mMap;
    private SharedPreferences appSettings;
    private AdView mAdView;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
     * distinct int would do as long as both places use this constant.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /**
     * Set only when the user confirms the explanation dialog in checkLocationPermission, so a
     * later grant closes the app only on that path and not after a direct system prompt.
     */
    private boolean shouldFinishAffinity = false;
    /**
     * Set in tutorial3 when location is already granted; it decides whether the fourth tutorial
     * dialog follows.
     */
    private boolean shouldViewLocTutorial = false;

    /**
     * All true at start to match the markers, which are created visible; the first layer pick sets
     * every entry to false before toggling one.
     */
    private boolean[] states = {true, true, true, true, true, true, true};// видимость каждого слоя
    // 7 слоёв: 0 - башни, 1 - парки и сады, 2 - улицы и площади, 3 - музеи, 4 - дома и усадьбы, 5 - религия, 6 - разное

    private short towerSightCount = 16;
    private short parkSightCount = 35;
    private short streetSightCount = 101;
    private short museumSightCount = 41;
    private short houseSightCount = 41;
    private short religiousSightCount=17;
    /**
     * Each count must equal the number of rows in its section of table, and the sections must stay
     * in layer order, because quantity is built from these fields. Java runs field initializers in
     * declaration order, so these counts are set before quantity reads them. With the counts shown
     * the cumulative ends are 16, 51, 152, 193, 234, 251 and 350, so layer 3 (museums), for
     * example, covers indexes 152 to 192.
     */
    private short otherSightCount=99;
    // Индексы концов слоёв в таблице (нарастающим итогом)
    private short[] quantity = {towerSightCount, (short) (towerSightCount+parkSightCount), (short) (towerSightCount+parkSightCount+streetSightCount),
            (short) (towerSightCount+parkSightCount+streetSightCount+museumSightCount), (short) (towerSightCount+parkSightCount+streetSightCount+museumSightCount+houseSightCount),
            (short) (towerSightCount+parkSightCount+streetSightCount+museumSightCount+houseSightCount+religiousSightCount),
            (short) (towerSightCount+parkSightCount+streetSightCount+museumSightCount+houseSightCount+religiousSightCount+otherSightCount)};

    /**
     * True means the next layer pick starts from an empty map: it hides everything and then shows
     * only the chosen layer. It starts true and is set true again after the nearby-places filter.
     */
    private boolean firstChoice = true;


    //Создание таблицы позиций
    Object[][] table = {
            //Таблица с координатами мест, отмеченных на карте Москвы
            //Колонка 1 - заголовок, который будет показан при клике
            //Колонка 2 - широта, а 3 - Долгота
            //Колонка 4 - веб-страничка места

            //Слой 0: башни и здания
            {"Телецентр", 55.8198017, 37.6111794, "ostankino.ru"},
            {"Эйфелева башня", 55.746747, 37.7128136, ""},
            {"Москва-Сити", 55.7475984, 37.537365, "citymoscow.ru"},
            {"Верстовой столб", 55.7473086, 37.6829338, ""},
            {"Фрагмент Варварской башни", 55.7540049, 37.6344931, ""},
            {"Фрагмент Китайгородской стены", 55.7590097, 37.622509, ""},
            {"Бизнес-центр на Долгоруковской ул.", 55.7734834, 37.605257, ""},
            {"Шуховская башня", 55.7173453, 37.6115549, ""},
            {"Гостиница Украина", 55.751475, 37.5654531, ""},
            {"Здание МИД", 55.746131, 37.5843251, "mid.ru/ru/home"},
            {"Дом на Кудринской пл.", 55.7592693, 37.5807524, ""},
            {"Гостиница Ленинградская", 55.7740507, 37.6514769, ""},
            {"Дом на Красных воротах", 55.7695366, 37.6491702, ""},
            {"Дом на Котельнической наб.", 55.7471153, 37.6423788, ""},
            {"Главное здание МГУ", 55.702609, 37.5302839, "msu.ru"},
            {"Бизнес-центр на Лесной ул.", 55.7782505, 37.5862884, ""},

            //Слой 1: парки, пруды и сады
            {"Патриаршие пруды", 55.7638148, 37.5920606, ""},
            {"Сад Эрмитаж", 55.770635, 37.6095057, "mosgorsad.ru"},
            {"Петровский парк", 55.793489, 37.5520205, ""},
            {"Парк Красная Пресня", 55.7541679, 37.552042, ""},
            {"Чистые пруды", 55.7612071, 37.6444817, ""},
            {"Парк дружбы", 55.8524566, 37.4875832, ""},
            {"Усадьба Кусково", 55.73496, 37.80904, "kuskovo.ru"},
            {"Аптекарский огород", 55.7781539, 37.6345575, "hortus.ru"},
            {"Парк Музеон", 55.7348428, 37.6067162, "park-gorkogo.com/muzeon"},
            {"Парк Фили, самый большой Панда-парк", 55.7510765, 37.4783134, ""},
            {"Ростокинский акведук и памятник дворнику", 55.8318059, 37.658524, ""},
            {"Парк Горького", 55.7292367, 37.6003647, "park-gorkogo.com"},
            {"Парк Лефортово", 55.7628309, 37.6896715, ""},
            {"Нескучный сад", 55.717291, 37.5870931, ""},
            {"Московский зоопарк", 55.7631146, 37.5765252, "moscowzoo.ru"},
            {"Усадьба Царицыно", 55.6127048, 37.683835, "tsaritsyno-museum.ru"},
            {"Парк Сокольники", 55.7948883, 37.6767111, "park.sokolniki.com"},
            {"Парк Сходненская чаша", 55.8447472, 37.4108505, ""},
            {"ВДНХ", 55.8280222, 37.6350403, "vdnh.ru"},
            {"Парк Кузьминки, усадьба Голицыных", 55.6909635, 37.7861023, ""},
            {"Нац. парк Лосиный остров", 55.8772368, 37.8422356, ""},
            {"Парк Коломенское", 55.6692111, 37.6680851, "mgomz.ru/kolomenskoe"},
            {"Поклонная гора, парк Победы", 55.7315566, 37.5057793, "poklonnaya-gora.ru"},
            {"Голосов овраг", 55.6639345, 37.6645231, ""},
            {"Александровский сад", 55.7507988, 37.6125526, ""},
            {"Морозовский сад", 55.7553724, 37.6431566, ""},
            {"Тимирязевский лес", 55.819223, 37.5486946, ""},
            {"Парк Останкино", 55.8288176, 37.6110077, ""},
            {"Измайловский парк", 55.7757041, 37.7598381, ""},
            {"Битцевский лесопарк", 55.5968258, 37.5562477, ""},
            {"Екатерининский парк", 55.7836202, 37.620213, ""},
            {"Ботанический сад", 55.8432774, 37.5934982, ""},
            {"Сквер Девичьего поля", 55.73622, 37.5771582, ""},
            {"Серебряный бор", 55.7839581, 37.4260425, ""},
            {"Парк Зарядье", 55.7513664, 37.6287746, "zaryadyepark.ru"},

            //Слой 2: улицы, переулки и площади
            {"Голутвинские переулки", 55.7392703, 37.6134968, ""},
            {"Ул. Щипок", 55.7252613, 37.6325941, ""},
            {"Нижний кисельный переулок", 55.7651729, 37.6220798, ""},
            {"Ул. Матросская тишина ", 55.793103, 37.698512, ""},
            {"Ул. Пруд Ключики", 55.7461371, 37.7331233, ""},
            {"Васильевский спуск", 55.750835, 37.6231527, ""},
            {"Хохловский пер.", 55.7569209, 37.6442134, ""},
            {"Климентьевский пер. и Ордынский тупик", 55.7408558, 37.6259314, ""},
            {"Ул. Новый Арбат", 55.7525981, 37.5868034, ""},
            {"Мосфильмовская ул.", 55.7162093, 37.5170231, ""},
            {"Ул. Полянка", 55.7359543, 37.6194191, ""},
            {"Ул. Петровка", 55.7634285, 37.6174235, ""},
            {"Ул. Пятницкая", 55.7374039, 37.628088, ""},
            {"Ул. Пречистенка", 55.7426706, 37.5957727, ""},
            {"Ул. Остоженка", 55.741197, 37.5984335, ""},
            {"Ул. Волхонка", 55.7468738, 37.6069307, ""},
            {"Ул. Ильинка", 55.7551822, 37.6263714, ""},
            {"Ул. Ордынка (Большая и Малая)", 55.7367516, 37.6249552, ""},
            {"Ул. Тверская", 55.7664102, 37.6025105, ""},
            {"Ул. Большая Лубянка", 55.7622091, 37.6282167, ""},
            {"Цветной бульвар", 55.7703212, 37.6218224, ""},
            {"Ул. Большая Дмитровка", 55.7626317, 37.6134539, ""},
            {"Ул. Сивцев Вражек", 55.747206, 37.591449, ""},
            {"Ул. Никитская (Большая и Малая)", 55.7578868, 37.5934553, ""},
            {"Ул. Неглинная", 55.7652755, 37.6201272, ""},
            {"Ул. Знаменка", 55.7502432, 37.6048709, ""},
            {"Ул. Воздвиженка", 55.7527249, 37.6058364, ""},
            {"Ул. Старый Арбат", 55.748154, 37.5871468, ""},
            {"Ул. Солянка, Яузская", 55.7512154, 37.6415312, ""},
            {"Ул. Маросейка (Покровка)", 55.7590701, 37.6436019, ""},
            {"Большой Спасоглинищевский пер.", 55.755955, 37.635287, ""},
            {"Ул. Варварка", 55.7528517, 37.6285172, ""},
            {"Леонтьевский пер.", 55.7598398, 37.6038784, ""},
            {"Погорельский пер.", 55.73265, 37.6223588, ""},
            {"Камергерский пер., ул. Кузнецкий мост", 55.7616779, 37.6198054, ""},
            {"Ул. Якиманка", 55.7339246, 37.6128531, ""},
            {"Кадашевские переулки", 55.7437215, 37.622273, ""},
            {"Ул. Рождественка", 55.7639959, 37.623539, ""},
            {"Ул. Сретенка", 55.7695246, 37.6322722, ""},
            {"Ул. Мясницкая", 55.7637061, 37.6359415, ""},
            {"Пр. Академика Сахарова", 55.769621, 37.6426363, ""},
            {"Большой Харитоньевский пер.", 55.7652151, 37.6469708, ""},
            {"Переулки в районе Сретенки", 55.7689331, 37.6283455, ""},
            {"Переулки в районе Цветного б-ра", 55.7688727, 37.6177239, ""},
            {"Казенные переулки", 55.7601446, 37.6538801, ""},
            {"Ул. Малая Бронная", 55.7618047, 37.5957192, ""},
            {"Переулки между Остоженкой и Пречистенкой", 55.7406051, 37.5949144, ""},
            {"Кисловские переулки", 55.7549528, 37.6045704, ""},
            {"Подсосенский и Барашевский переулки", 55.7593115, 37.6501036, ""},
            {"Лялин пер.", 55.757573, 37.6529789, ""},
            {"Ул. Воронцово Поле", 55.7535158, 37.652185, ""},
            {"Большой Николоворобьинский пер.", 55.751632, 37.6481938, ""},
            {"Серебрянический пер.", 55.7503157, 37.6462626, ""},
            {"Николоямская ул.", 55.7470549, 37.6551461, ""},
            {"Тетеринский пер.", 55.7455694, 37.6513911, ""},
            {"Малый Харитоньевский пер.", 55.7665913, 37.644546, ""},
            {"Ул. Чаплыгина", 55.7629094, 37.6479793, ""},
            {"Малый Ивановский пер.", 55.7540351, 37.6409733, ""},
            {"Ул. Макаренко и ул. Жуковского", 55.761678, 37.6480651, ""},
            {"Ул. Огородная слобода", 55.7658248, 37.642529, ""},
            {"Трехсвятительские переулки", 55.7548441, 37.6449966, ""},
            {"Ул. Спиридоновка", 55.761364, 37.5921893, ""},
            {"Переулки в районе Гагаринского пер.", 55.7446576, 37.5946033, ""},
            {"Пер. Обуха", 55.7525377, 37.6533651, ""},
            {"Архангельский пер.", 55.7623902, 37.6388597, ""},
            {"Кривоколенный пер.", 55.7615512, 37.6349008, ""},
            {"Подкопаевский пер.", 55.7541679, 37.6423144, ""},
            {"Подколокольный пер.", 55.7527128, 37.6433337, ""},
            {"Вознесенский пер.", 55.7598187, 37.6057935, ""},
            {"Брюсов пер.", 55.7588286, 37.6069093, ""},
            {"Калашный пер.", 55.7554358, 37.601223, ""},
            {"Пушечная ул.", 55.7607121, 37.6240325, ""},
            {"Колпачный пер.", 55.7574643, 37.6422286, ""},
            {"Зачатьевские переулки", 55.7404058, 37.6000857, ""},
            {"1-й Котельнический пер.", 55.7442529, 37.645576, ""},
            {"Ул. Высоцкого", 55.7442529, 37.652185, ""},
            {"Верхняя Радищевская ул. и Яузская ул.", 55.7454124, 37.6486874, ""},
            {"Гончарная ул.", 55.7425861, 37.6497602, ""},
            {"Большой Ватин пер.", 55.7466685, 37.6451683, ""},
            {"Певческий пер. и Петропавловский пер.", 55.7518313, 37.6427221, ""},
            {"Большая Бронная ул.", 55.7621005, 37.5997853, ""},
            {"Трехпрудный пер.", 55.7657221, 37.5967813, ""},
            {"Козихинские пер.", 55.7642977, 37.5953436, ""},
            {"Вспольный пер. и Ермолаевский пер.", 55.7629456, 37.5889063, ""},
            {"Ул. Новокузнецкая", 55.734722, 37.633388, ""},
            {"Ул. Плющиха", 55.7401582, 37.5766754, ""},
            {"Большая Пироговская ул.", 55.7322332, 37.5717831, ""},
            {"Ул. Тимура Фрунзе и ул. Льва Толстого", 55.7344804, 37.5875759, ""},
            {"Рождественский бульвар", 55.7664585, 37.6262426, ""},
            {"Ул. Дурова (Божедомка)", 55.7822688, 37.6133895, ""},
            {"Тверская пл.", 55.7619269, 37.6100501, ""},
            {"Трубная пл.", 55.7676294, 37.6219189, ""},
            {"Красная пл.", 55.7539264, 37.6201701, ""},
            {"Болотная пл.", 55.7458834, 37.6194084, ""},
            {"Старая пл.", 55.7556169, 37.6329803, ""},
            {"Триумфальная пл.", 55.7696633, 37.5954831, ""},
            {"Пл. трех вокзалов", 55.7757101, 37.6566267, ""},
            {"Манежная пл.", 55.7563897, 37.6154602, ""},
            {"Театральная пл.", 55.7591909, 37.6192367, ""},
            {"Пл. Революции", 55.757748, 37.6199126, ""},
            {"Пл. Гагарина, памятник Гагарину", 55.7079892, 37.5835419, ""},

            //Слой 3: музеи и выставки
            {"Дом-музей Муравьева-Апостола", 55.7672643, 37.6645714, "ma-housemuseum.ru"},
            {"Музей современного искусства Гараж", 55.7277566, 37.60162, "garagemca.org/ru"},
            {"Планетарий", 55.7611712, 37.5833702, "planetarium-moscow.ru"},
            {"Музей-завод Очаково", 55.6739304, 37.4407196, "ochakovo.ru"},
            {"Музей истории водки, кремль в Измайлово", 55.7943757, 37.7498281, "kremlin-izmailovo.com"},
            {"Булгаковский дом", 55.7672311, 37.5936592, "dombulgakova.ru"},
            {"Музей Маяковского", 55.7595229, 37.6297349, ""},
            {"Музей кочевой культуры", 55.7446515, 37.7193153, "nomadic.ru"},
            {"Третьяковская галерея", 55.7414144, 37.6208246, "tretyakovgallery.ru"},
            {"Третьяковская галерея ХХ-ХХI, ЦДХ", 55.734767, 37.6064483, "tretyakovgallery.ru"},
            {"Музей общественного питания", 55.7431206, 37.6676774, ""},
            {"Музей паровозов, старт Ретро-паровоза", 55.792901, 37.632519, ""},
            {"Музей искусства аутсайдеров", 55.7960493, 37.7955651, "museum.ru/outsider"},
            {"Экспериметнаниум", 55.8089387, 37.5109935, "experimentanium.ru"},
            {"Мультимедиа Арт музей", 55.7418469, 37.5987442, "mamm-mdf.ru"},
            {"Бункер Сталина", 55.796963, 37.7512336, ""},
            {"Родовое гнездо Романовых", 55.7527913, 37.6291823, ""},
            {"Бункер-42, экспозиция Противостояние", 55.7417436, 37.6492801, "bunker42.com"},
            {"Музей Оригами", 55.736969, 37.5629854, ""},
            {"Музей Огни Москвы", 55.760857, 37.6354051, "ognimos.ru"},
            {"Исторический музей", 55.7552848, 37.6177508, "shm.ru"},
            {"Дендрологический музей", 55.8343612, 37.547965, ""},
            {"Музей ретро-автомобилей", 55.7423203, 37.6788998, "mtmuseum.ru"},
            {"Музей Кока-колы", 55.6334591, 37.3626459, ""},
            {"Музей Apple", 55.8061562, 37.5902367, "apple-museum.ru"},
            {"Пушкинский музей, галереи", 55.7473025, 37.605021, "pushkinmuseum.art"},
            {"Биологический музей им. Тимирязева", 55.7644063, 37.5714827, "gbmt.ru/ru"},
            {"Политехнический музей", 55.7578537, 37.629413, "polymus.ru/ru"},
            {"Панорама Бородинской битвы", 55.7386119, 37.52316, "1812panorama.ru"},
            {"Музей Москвы", 55.736371, 37.5933266, "mosmuseum.ru"},
            {"Музей Космонавтики", 55.8229599, 37.6396751, "kosmo-museum.ru"},
            {"Дарвиновский музей", 55.6906672, 37.5614297, "darwinmuseum.ru"},
            {"Минералогический музей им. Ферсмана", 55.7188803, 37.5925112, "fmm.ru"},
            {"ММОМА на Тверском бульваре", 55.75954, 37.59907, "mmoma.ru"},
            {"ММОМА на Гоголевском бульваре", 55.74701, 37.60038, "mmoma.ru"},
            {"Международный мемориал", 55.77229, 37.60944, "memo.ru"},
            {"Музей истории ГУЛАГа", 55.77715, 37.61345, "gmig.ru"},
            {"Музей русского импрессионизма", 55.78034, 37.57029, "rusimp.su"},
            {"Музеи московского Кремля", 55.750078, 37.6155143, "kreml.ru"},
            {"Выставочный комплекс Крокус", 55.824647, 37.388191, "crocus-expo.ru"},
            {"Экспоцентр на Красной Пресне", 55.752006, 37.545133, "expocentr.ru"},

            //Слой 4: дома, особняки и усадьбы
            {"Дом Кекушева", 55.74064, 37.598076, ""},
            {"Доходный дом Лоськова", 55.739865, 37.595241, ""},
            {"Доходный дом Исакова", 55.741646, 37.593122, ""},
            {"Особняк Листа", 55.744077, 37.586793, ""},
            {"Дом Бройдо", 55.744406, 37.5887, ""},
            {"Особняк Гутхейля", 55.743815, 37.593983, ""},
            {"Доходный дом Бочаровых", 55.747376, 37.599063, ""},
            {"Особняк Морозова", 55.753535, 37.603533, ""},
            {"Плоский дом", 55.7710861, 37.5693771, ""},
            {"Дом Пашкова", 55.7497267, 37.6083355, ""},
            {"Дом холостяков (крыша)", 55.7634224, 37.6056218, ""},
            {"Доходный дом Перцова", 55.7424079, 37.6065231, ""},
            {"Дом Берии", 55.7594504, 37.5863099, ""},
            {"Масонский дом", 55.7446515, 37.5969476, ""},
            {"Старинный деревянный дом", 55.7666894, 37.6758447, ""},
            {"Старинный деревянный дом", 55.7490854, 37.5922979, ""},
            {"Погодинская изба", 55.7323661, 37.5672662, ""},
            {"Бандитский дом с галереями", 55.7528185, 37.6426014, ""},
            {"Дом приближенных правительства", 55.7444703, 37.6122093, ""},
            {"Дом-яйцо", 55.7627177, 37.6489314, ""},
            {"1-й Круглый дом", 55.7072215, 37.4707925, ""},
            {"2-й Круглый дом", 55.7225422, 37.5134933, ""},
            {"Самый длинный дом (736 м)", 55.6270995, 37.6201487, ""},
            {"Усадьба Разумовского", 55.7628369, 37.6684713, ""},
            {"Усадьба Долгоруковых", 55.7575609, 37.5867766, ""},
            {"Дом Апраксина (‘Дом-комод’)", 55.7594626, 37.6475823, ""},
            {"Дом купца Щербакова", 55.7744188, 37.6836017, ""},
            {"Старинный терем", 55.7348624, 37.6179868, ""},
            {"‘Акварельный дом’", 55.7653223, 37.6675674, ""},
            {"Золотая миля", 55.7373435, 37.5980902, ""},
            {"Палаты Мазепы", 55.7564183, 37.6417029, ""},
            {"Доходный дом М.Пайкерта", 55.7304405, 37.6226109, ""},
            {"Красивое здание", 55.7327225, 37.6129389, ""},
            {"Дом Мельникова", 55.7480725, 37.5894374, ""},
            {"Особняк Цветкова (послание СССР от Франции)", 55.741656, 37.6066732, ""},
            {"‘Разорванный дом’", 55.750826, 37.610219, ""},
            {"Столетние дома", 55.747864, 37.671658, ""},
            {"Усадьба Л. Н. Толстого в Хамовниках", 55.734257, 37.585859, ""},
            {"Особняк Ребушинских", 55.758418, 37.596438, ""},
            {"Дом мастера Булгакова", 55.739864, 37.594209, ""},
            {"Дом, уходящий под землю", 55.74476, 37.649127, ""},

            //Слой 5: храмы, монастыри, подворья и мечети
            {"Данилов монастырь", 55.711132, 37.628325, ""},
            {"Донской монастырь", 55.714176, 37.604252, ""},
            {"Новодевичий монастырь", 55.72595, 37.556312, ""},
            {"Храм Христа Спасителя", 55.7447, 37.605557, ""},
            {"Англиканская церковь", 55.758376, 37.604989, ""},
            {"Монастырь", 55.789377, 37.592216, ""},
            {"Старообрядческая церковь", 55.766887, 37.669598, ""},
            {"Константинопольское подворье", 55.767358, 37.618137, ""},
            {"Крутицкое подворье", 55.728255, 37.658772, ""},
            {"Тверское подворье", 55.762553, 37.6248, ""},
            {"Лютеранский собор", 55.756758, 37.640791, ""},
            {"Католический собор", 55.767195, 37.5713, ""},
            {"Новоспасский монастырь", 55.732753, 37.655873, ""},
            {"Спасо-Андроников монастырь", 55.749144, 37.670134, ""},
            {"Встроенная часовня", 55.746979, 37.678465, ""},
            {"Московская соборная мечеть", 55.778673, 37.626929, ""},
            {"Саввинское архиерейское подворье", 55.760588, 37.611888, ""},

            //Слой 6: разное
            {"Двор с необычными скульптурами", 55.765209, 37.655731, ""},
            {"Двор на Мясницкой ул.", 55.763241, 37.636853, ""},
            {"Старинный двор на Сухаревской пл.", 55.772385, 37.629359, ""},
            {"Грузинский дворик", 55.740962, 37.590242, ""},
            {"Двор на ул. Солянка", 55.752384, 37.641279, ""},
            {"Кафе Rhythm and blues, двор с графити", 55.751128, 37.607092, ""},
            {"Петербуржский двор", 55.543044, 37.520724, ""},
            {"Двор на Гончарной ул.", 55.746681, 37.644315, ""},
            {"Дворы между ул. Машкова, ул. Жуковского", 55.764768, 37.649073, ""},
            {"Никольский монастырь, печатный двор, РГГУ", 55.7575, 37.6225, ""},
            {"Двор-колодец", 55.760555, 37.611882, ""},
            {"Двор-колодец", 55.760646, 37.613728, ""},
            {"Двор-колодец", 55.765091, 37.608315, ""},
            {"Двор-колодец", 55.768067, 37.59794, ""},
            {"Двор-колодец", 55.738823, 37.628877, ""},
            {"Декорации ‘Москва 19 века’", 55.722736, 37.531137, ""},
            {"Двор на Хитровке", 55.753489, 37.642443, ""},
            {"Двор на Большом Спасоглинищевском пер.", 55.755792, 37.636907, ""},
            {"Арт-квартал на Хохловском пер.", 55.755768, 37.642786, ""},
            {"Театр Практика", 55.765514, 37.594217, ""},
            {"Театр Модерн", 55.776718, 37.682215, ""},
            {"Большой Московский мост", 55.749059, 37.62444, ""},
            {"Мост-станция метро Воробьевы горы", 55.710431, 37.559423, ""},
            {"Мост Богдана Хмельницкого", 55.741318, 37.570775, ""},
            {"Патриарший мост", 55.742272, 37.611136, ""},
            {"Живописный мост", 55.776863, 37.444239, ""},
            {"Мост Багратион", 55.747091, 37.545111, ""},
            {"Крымский мост", 55.734021, 37.598605, ""},
            {"Большой Устьинский мост", 55.747085, 37.638688, ""},
            {"Большой Каменный мост", 55.746735, 37.612349, ""},
            {"Новоспасский мост", 55.728868, 37.654084, ""},
            {"Большой Краснохолмский мост", 55.736745, 37.647067, ""},
            {"Смоленский метромост", 55.748196, 37.574444, ""},
            {"Пушкинский мост", 55.724675, 37.591706, ""},
            {"Экомаркет в Коньково, самые острые крылья", 55.630522, 37.516454, ""},
            {"Стрелковый клуб ‘Объект’", 55.63461, 37.812399, ""},
            {"СК Олимпийский", 55.781014, 37.626672, ""},
            {"Сколково", 55.685714, 37.349052, ""},
            {"Расфигачечная", 55.794466, 37.753583, ""},
            {"Нудистский пляж", 55.776187, 37.417331, ""},
            {"Деревня художников", 55.802125, 37.502024, ""},
            {"Здоровенный якорь", 55.763994, 37.655221, ""},
            {"Скульптура ‘Восставшие коммуникации’", 55.744069, 37.556773, ""},
            {"Памятник Дяде Степе", 55.784096, 37.637115, ""},
            {"Гранатные палаты 17 века", 55.758593, 37.595161, ""},
            {"Театр Док", 55.760754, 37.654341, ""},
            {"Artplay", 55.752139, 37.671014, ""},
            {"Памятник рабочему 'с мобильником'", 55.73276, 37.667492, ""},
            {"Митинский радиорынок", 55.844506, 37.383814, ""},
            {"Ресторан, где все блюда из сыра", 55.777741, 37.587054, ""},
            {"ЦДМ, смотровая площадка", 55.760139, 37.624869, ""},
            {"ГУМ", 55.754778, 37.621629, ""},
            {"ЦУМ", 55.760815, 37.619795, ""},
            {"Тишинка", 55.769693, 37.574058, ""},
            {"Нулевой км", 55.755786, 37.618, ""},
            {"Авиапарк - самый большой тц в Европе", 55.789605, 37.531099, ""},
            {"Тургеневская библиотека", 55.765209, 37.634096, ""},
            {"Есть хинкали пить вино (стена)", 55.759709, 37.597213, ""},
            {"Лапшичная Чихо (стена)", 55.761984, 37.635901, ""},
            {"Стена Цоя", 55.749081, 37.590848, ""},
            {"Район Грузины", 55.771721, 37.581868, ""},
            {"Гостиница Москва", 55.756625, 37.616683, ""},
            {"Большой театр", 55.760332, 37.618368, ""},
            {"Пр. мира, 119 - будка чебурашки", 55.830616, 37.622471, ""},
            {"Воспитательный дом", 55.749531, 37.63665, ""},
            {"Бар ‘Дорогая, я перезвоню!’ (сеть)", 55.7435, 37.62966, ""},
            {"Подземные старинные соляные амбары", 55.75356, 37.638785, ""},
            {"Дом Музыки", 55.73326, 37.646531, ""},
            {"Гостиный двор", 55.754204, 37.625492, ""},
            {"Винзавод", 55.75543, 37.66492, ""},
            {"Триумфальная арка", 55.736824, 37.520006, ""},
            {"Ипподром", 55.778045, 37.560925, ""},
            {"Охотный ряд", 55.755569, 37.614065, ""},
            {"Гребной канал", 55.763054, 37.44132, ""},
            {"Дизайн-завод Флакон", 55.804911, 37.585323, ""},
            {"Хитровка", 55.753899, 37.643473, ""},
            {"Даниловский рынок", 55.712163, 37.620508, ""},
            {"Красный октябрь", 55.740952, 37.609903, ""},
            {"Памятник Холмсу и Ватсону", 55.750298, 37.57616, ""},
            {"Лужники", 55.715992, 37.553673, ""},
            {"Подземный клуб Лабиринт (тир)", 55.75036, 37.559123, ""},
            {"Стрелка", 55.738902, 37.60869, ""},
            {"Старт трамвая-трактира Аннушка", 55.764883, 37.638334, ""},
            {"Ресторан ‘В темноте?’", 55.784616, 37.614189, ""},
            {"Старинный магазин чая и кофе", 55.763979, 37.635821, ""},
            {"Елисеевский магазин", 55.764248, 37.606673, ""},
            {"Булочная Ивана Филиппова, сейчас Coffee Bean", 55.76303, 37.60824, ""},
            {"Синефантом (киноклуб)", 55.731886, 37.59404, ""},
            {"Кремль", 55.751946, 37.616715, ""},
            {"Сандуны", 55.763803, 37.621297, ""},
            {"См. площадка РАН", 55.712291, 37.578269, ""},
            {"См. площадка, Воробьевы горы", 55.709537, 37.542397, ""},
            {"Фрагмент Берлинской стены", 55.751656, 37.65873, ""},
            {"Олимпийская деревня 80", 55.678891, 37.473679, ""},
            {"Фонтан Музыка славы", 55.70702, 37.766404, ""},
            {"Библиотека им. Ленина", 55.752329, 37.609957, ""},
            {"Андеграундный подвал", 55.788263, 37.583605, ""},
            {"Граффити 'Ну, погоди!'", 55.717709, 37.61298, ""},
            {"Граффити 'Ностальгия'", 55.724738, 37.630108, ""},
    };

    /**
     * Parallel to table: markers[j] is the marker built from table[j]. Entries stay null until
     * onMapReady fills them, and the loops that cast them to Marker use quantity's last value as
     * their bound, so that value must not exceed table.length.
     */
    Object[] markers = new Object[table.length];//Массив, куда закидываем все маркеры

    /**
     * Sets up the map, drawer, location permission, ad banner and first-run tutorial; markers and
     * map settings come later in onMapReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // The cast assumes the layout's map view is a SupportMapFragment; a different fragment
        // type there would throw ClassCastException.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Markers are created in onMapReady once this async call completes. The nearby handler
        // relies on it having run, and the layer handler ignores picks until then.
        mapFragment.getMapAsync(this);
        // Passing null to setItemIconTintList keeps the drawer icons in their own colours instead
        // of one tint.
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        // The boolean result is not used here; the call only starts the dialog or system prompt
        // when location is not yet granted.
        checkLocationPermission();
        // Initializes the mobile ads SDK with the app id and then loads a banner into the layout's
        // ad view.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The first-run flag defaults to true when the key is missing, so a fresh install shows
        // the tutorial once. commit writes it synchronously before onCreate returns.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        if (prefs.getBoolean("my_first_time", true)) {
            // The tutorial dialogs may appear on top of the location prompt started above, and
            // tutorial3 checks the permission at the moment it is shown, not here.
            tutorial();
            prefs.edit().putBoolean("my_first_time", false).commit();
        }
    }


    /**
     * Runs once, after getMapAsync completes. It configures the map, enables the my-location layer
     * if permission is held, and creates every marker, so the drawer and location handlers only
     * work after this point.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Rotation and tilt are disabled so the map stays north-up and flat. The toolbar gives a
        // tapped marker the buttons that route to it, which tutorial3 describes.
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(true);


        // Добавляем авто-определение места пользователя
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Permission is checked only here, once per map creation. A permission granted later
            // does not enable the blue dot or the my-location button, which is why the app asks to
            // be restarted after a grant.
            mMap.setMyLocationEnabled(true);
        }
        // Registered even without permission; the button only appears once
        // setMyLocationEnabled(true) has run.
        mMap.setOnMyLocationButtonClickListener(this);

        // Добавляем начальный фокус в Москву
        LatLng moscow = new LatLng(55.752220, 37.600000);
        // Centres the camera on central Moscow at zoom 9.9, roughly a view of the whole city.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(moscow, (float) 9.90));

        // Set a listener for info window events
        mMap.setOnInfoWindowClickListener(this);


        // Цвет метки зависит от слоя
        for (short j = 0; j < table.length; j++) {
            // Picks a hue from the layer range the index falls in, comparing against the
            // cumulative ends in order. For example, with ends 16 and 51, j = 20 fails j < 16,
            // passes j < 51, and gets hue 140 as a park. The two plain numbers are hue degrees on
            // the 0 to 360 scale used by defaultMarker.
            float color = 0;
            if (j < quantity[0]) color = BitmapDescriptorFactory.HUE_RED;
            else if (j < quantity[1]) color = 140.0F;
            else if (j < quantity[2]) color = 50.0F;
            else if (j < quantity[3]) color = BitmapDescriptorFactory.HUE_VIOLET;
            else if (j < quantity[4]) color = BitmapDescriptorFactory.HUE_MAGENTA;
            else if (j < quantity[5]) color = BitmapDescriptorFactory.HUE_CYAN;
            else color = BitmapDescriptorFactory.HUE_BLUE;

            // Column 1 and 2 literals are autoboxed to Double inside the Object array, so the
            // casts hold; a row written with an integer literal would box to Integer and throw
            // here. The site string goes into the snippet, where onInfoWindowClick reads it back.
            markers[j] = mMap.addMarker(new MarkerOptions()//Добавляем все маркеры в массив
                    .position(new LatLng((Double) table[j][1], (Double) table[j][2]))
                    .title((String) table[j][0])
                    .snippet((String) table[j][3])
                    .icon(BitmapDescriptorFactory.defaultMarker(color)));
        }
    }

    /**
     * Invoked when the info window above a tapped marker is clicked; the snippet carries the
     * table's site column.
     */
    @Override
    //Клик на информационное окошко возле маркера
    public void onInfoWindowClick(Marker marker) {
        String link = marker.getSnippet();
        // An empty site string means the place has no page, so only its title is toasted. A null
        // snippet would throw here, so every row needs a string in column 4.
        if (link.equals("")) {
            Toast.makeText(this, marker.getTitle(), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + link + "/"));
            startActivity(intent);
        }
    }


    //Метод для обработки и отрисовки слоёв по специальному флажку states
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each drawer item id maps to one layer in the switch below, while the header id is
        // handled first and never toggles a layer.
        int id = item.getItemId(); //Id - индекс нажатого пункта меню



        // The drawer header opens the app's store page and returns without touching layers or
        // firstChoice.
        if (id == R.id.headerr) //Если клик по шапке, то переходим на страницу приложения в Play Market
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.LorraRio"));
            startActivity(intent);
            return true;
        }

        // Before onMapReady there are no markers to show or hide, so a layer pick changes nothing
        // and firstChoice waits for the first pick on the ready map.
        if (mMap == null) return false;

        // Shows the picked item's title as feedback before the layers change.
        Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();

        //При первом выборе слоя все слои выключаются
        if (firstChoice) {
            // Clearing every flag makes the toggle below flip the chosen layer from false to true,
            // so the first pick shows that layer alone.
            for (short i = 0; i < states.length; i++) {
                states[i] = false;
            }

            // Hides every marker, including those made visible by the nearby filter, since its
            // loop covers the same index range.
            for (short i = 0; i < quantity[quantity.length - 1]; i++) {
                ((Marker) markers[i]).setVisible(false);
            }
            // Later picks toggle layers on top of the current state until the location button sets
            // this again.
            firstChoice= false;
        }

        //Включение/выключение выбранного слоя
        switch (id) {
            // Every case uses the same pattern: flip the layer's flag, then apply it to the
            // markers from the previous layer's end up to this layer's end. With the counts shown,
            // houses are indexes 193 to 233.
            case R.id.houses: {
                states[4] = !states[4];
                // The bound quantity[4-1] is the end of layer 3, which is where layer 4 starts in
                // the table.
                for (int i = quantity[4-1]; i < quantity[4]; i++) {
                    ((Marker) markers[i]).setVisible(states[4]);
                }
                break;
            }

            case R.id.religion: {
                states[5] = !states[5];
                for (int i = quantity[5-1]; i < quantity[5]; i++) {
                    ((Marker) markers[i]).setVisible(states[5]);
                }
                break;
            }

            case R.id.museums: {
                states[3] = !states[3];
                // Example after a fresh start: picking museums hides all markers, flips states[3]
                // from false to true, and shows indexes 152 to 192 only.
                for (int i = quantity[3-1]; i < quantity[3]; i++) {
                    ((Marker) markers[i]).setVisible(states[3]);
                }
                break;
            }

            case R.id.streets: {
                states[2] = !states[2];

                for (int i = quantity[2-1]; i < quantity[2]; i++) {
                    ((Marker) markers[i]).setVisible(states[2]);
                }
                break;
            }

            // Towers are layer 0, so the range starts at index 0 rather than at a previous layer's
            // end.
            case R.id.towers: {
                states[0] = !states[0];
                for (int i = 0; i < quantity[0]; i++) {
                    ((Marker) markers[i]).setVisible(states[0]);
                }
                break;
            }

            case R.id.other: {
                states[6] = !states[6];
                for (int i = quantity[6-1]; i < quantity[6]; i++) {
                    ((Marker) markers[i]).setVisible(states[6]);
                }
                break;
            }


            // Parks have no case of their own; this branch also catches any other item id that
            // reaches the switch, which then toggles the parks layer.
            default: { //Парки и сады
                states[1] = !states[1];
                for (int i = quantity[1-1]; i < quantity[1]; i++) {
                    ((Marker) markers[i]).setVisible(states[1]);
                }
            }

        }

        // Returning true tells the navigation view the item was handled, so it is shown as
        // selected.
        return true;
    }


    /**
     * Back first closes an open drawer and only leaves the activity when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) { //При открытом меню будет закрываться по нажатию на стрелочку
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

    }

    //Показывает только метки в радиусе 2 км от пользователя
    @Override
    @SuppressWarnings({"MissingPermission"})
    public boolean onMyLocationButtonClick() {
        // Runs when the my-location button is pressed, which requires the map and location
        // permission to have been set up in onMapReady.
        Toast.makeText(this, "Места рядом", Toast.LENGTH_SHORT).show();

        LocationManager locationManager = (LocationManager) MapsActivity.this.getSystemService(Context.LOCATION_SERVICE);
        // getBestProvider with false may return a provider that is currently disabled, and
        // getLastKnownLocation can return null when no fix is cached. A null location makes the
        // getLatitude call below throw, which the catch turns into a toast.
        String provider = locationManager.getBestProvider(new Criteria(), false);
        Location location = locationManager.getLastKnownLocation(provider);

        try {
            // True only if onMapReady enabled the location layer; otherwise the markers are left
            // as they are, but firstChoice is still reset.
            if (mMap.isMyLocationEnabled()) {

                double distance;
                for (int i = 0; i < quantity[quantity.length - 1]; i++) {
                    Marker mark = (Marker) markers[i];
                    LatLng mark_loc = mark.getPosition();
                    double lat_mark_rad = Math.toRadians(mark_loc.latitude);
                    double lat_user_rad = Math.toRadians(location.getLatitude());
                    double lon_mark_rad = Math.toRadians(mark_loc.longitude);
                    double lon_user_rad = Math.toRadians(location.getLongitude());
                    // Great-circle distance by the spherical law of cosines with a radius in
                    // kilometres, so distance is in km. At latitude 55.75, a marker 0.03 degrees
                    // of longitude away gives about 6378 × 0.000524 × 0.563 ≈ 1.88 km and stays
                    // visible, while 0.04 degrees gives about 2.51 km and is hidden.
                    distance = 6378.245116 * Math.acos(Math.sin(lat_mark_rad) * Math.sin(lat_user_rad) +
                            Math.cos(lat_mark_rad) * Math.cos(lat_user_rad) * Math.cos(lon_mark_rad - lon_user_rad));
                    // Every marker's visibility is overwritten, so the filter ignores the layer
                    // flags in states.
                    if (distance < 2) {
                        mark.setVisible(true);
                    } else mark.setVisible(false);
                }
            }
            // After the filter the layer flags no longer match what is visible, so the next drawer
            // pick must start again from a blank map.
            firstChoice = true;
        } catch (NullPointerException n) { Toast.makeText(this, "Ошибка. Попробуйте перезапустить приложение", Toast.LENGTH_SHORT).show();
        }
        // Returning false lets the map run its default action and move the camera to the user's
        // position after the filter.
        return false;
    }


    /**
     * Returns true when fine location is already granted. Otherwise it starts a request, either
     * through an explanation dialog or directly, and returns false before the user answers.
     */
    public boolean checkLocationPermission() { //метод проверки есть ли разрешение на использование геопозиции

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // The rationale flag is true when the user has denied the permission before without
            // blocking further requests, so the explanation dialog is only used on such a repeat
            // request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                // The dialog has only a positive button. Dismissing it another way sends no
                // request, and the app asks again on the next launch.
                AlertDialog ad = new AlertDialog.Builder(this)
                        .setTitle("Местоположение - это удобно!")
                        .setMessage("Но если Вы разрешите доступ к нему, то программа выключится и ее придется перезапустить")
                        .setPositiveButton("Так и быть", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Set before the request so onRequestPermissionsResult knows this
                                // grant came through the explanation and should close the app.
                                shouldFinishAffinity = true;
                                ActivityCompat.requestPermissions(MapsActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        }).create();
                // show returns at once, so checkLocationPermission returns false while the dialog
                // is still open.
                ad.show();

            } else {
                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            // No request is made when permission is already held.
            return true;
        }
    }


    /**
     * Only the location request code is handled, and only a grant that followed the explanation
     * dialog has an effect.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) { //Обрабатывается только запрос на доступ к местоположению
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before reading index 0.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && shouldFinishAffinity) {
                    // finishAffinity closes every activity of this task, so the next launch runs
                    // onMapReady again with the permission in effect.
                    finishAffinity();

                }
                //при разрешении после пояснения закрывает все активности
            }

        }
    }

    /**
     * First of up to four chained dialogs; each positive button opens the next one, so they appear
     * one after another rather than stacked.
     */
    public void tutorial() {
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("Выбор слоёв")
                .setMessage("Потяните за левый край экрана, чтобы выбрать нужные слои")
                .setPositiveButton("Ок", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Opening the next dialog from the click handler keeps the order: drawer
                        // layers, then info links, then routes, then location.
                        tutorial2();
                    }
                }).create();
        ad.show();
    }

    /**
     * Second tutorial step, reached only from tutorial's button.
     */
    public void tutorial2() {
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("Информация")
                .setMessage("Нажмите на метку, чтобы перейти на сайт, посвященный достопримечательности, если он существует")
                .setPositiveButton("Ок", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        tutorial3();
                    }
                }).create();
        ad.show();
    }

    /**
     * The last step, unless location is already granted; then its button reads "Ок" and leads to
     * tutorial4.
     */
    public void tutorial3() {
        String str = "Готово";
        // Checked when this dialog is built, so a permission granted after this point does not add
        // the location step.
        if (ContextCompat.checkSelfPermission(MapsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            shouldViewLocTutorial = true;
            str = "Ок";
        }

        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("Маршруты")
                .setMessage("Нажмите на нужную метку, а потом - на синюю стрелку, которая появится в правом нижнем углу экрана, чтобы построить маршрут до выбранного места")
                .setPositiveButton(str, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // With no permission the button only closes the dialog and the chain ends
                        // here.
                        if (shouldViewLocTutorial) tutorial4();
                    }
                }).create();
        ad.show();
    }

    /**
     * Explains the my-location button and offers a restart for when the button is missing.
     */
    public void tutorial4() {
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("Моё местоположение")
                .setMessage("Нажмите на кнопку в правом верхнем углу экрана, чтобы сориентироваться и увидеть места рядом. Если эта кнопка не появилась, перезапустите приложение")
                .setPositiveButton("Готово", new DialogInterface.OnClickListener() {
                    // The "Готово" button only dismisses the dialog.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                }).setNegativeButton("Перезагрузка", new DialogInterface.OnClickListener() {
                    // The negative button closes every activity of this task through closeApp, so
                    // the app can be started again with the permission in effect.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(DialogInterface dialog, int id) {
                        closeApp();
                    }
                }).create();
        ad.show();
    }

    /**
     * Closes every activity of this task; finishAffinity needs API 16, as the annotation states.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void closeApp() {
        finishAffinity();
    }

}
