/*
 * Builds a three-wheel year, month and day selector that starts at today's date from Calendar.
 * Each wheel shows strings that end in a one-character unit, and the code gets numbers back by
 * dropping that last character and parsing the rest. The cur*Value fields hold the selected date.
 * When the year or month wheel stops scrolling, both values are read again and the day list is
 * rebuilt for that month's length, and the day is reset if it no longer fits. The day wheel's own
 * finish handler reads only the day, and wheel events are passed on to the optional listeners that
 * callers set.
 */
package com.ky.medical.reference.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.LinearLayout;

import java.util.Calendar;

public class DatePicker extends LinearLayout {
    /**
     * The three wheels, created in initAttrs and added to this layout in year, month, day order.
     */
    private WheelView year;
    private WheelView month;
    private WheelView dayOfMonth;
    /**
     * 当前年份的索引
     */
    private int curYearIndex = 0;
    /**
     * 当前月份的索引
     */
    private int curMonthIndex = 0;
    /**
     * 当前的日子的索引
     */
    private int curDayOfMonthIndex = 0;
    /**
     * Adapters behind the wheels; only dayOfMonthAdapter has its data replaced after construction,
     * when the month or year changes.
     */
    private DateWheelAdapter yearAdapter;
    private DateWheelAdapter monthAdapter;
    private DateWheelAdapter dayOfMonthAdapter;
    /**
     * 当前年份的值
     */
    private int curYearValue = 0;
    /**
     * 当前月份的值
     */
    private int curMonthValue = 0;
    /**
     * 当前日子的值
     */
    private int curDayOfMonthValue = 0;
    /**
     * Optional callbacks; every place that calls them checks for null first, so leaving them unset
     * is allowed.
     */
    private OnChangeListener onChangeListener;
    private OnScrollingListener onScrollingListener;

    public DatePicker(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The selection must be set before the wheels are built, because initDay sizes the day
        // list from curMonthValue and curYearValue and each wheel starts at the matching index.
        // Calendar.MONTH counts from zero, hence the +1, so March gives 3.
        Calendar c = Calendar.getInstance();
        curYearValue = c.get(Calendar.YEAR);
        curMonthValue = c.get(Calendar.MONTH) + 1;
        curDayOfMonthValue = c.get(Calendar.DAY_OF_MONTH);
        // Indexes come from matching the parsed array entries, e.g. 2024 matches "2024年" at index
        // 224; a year outside 1800–2299 gives -1.
        curYearIndex = getIndexOfArray(years, curYearValue);
        curMonthIndex = getIndexOfArray(months, curMonthValue);
        curDayOfMonthIndex = getIndexOfArray(dayOfMonths, curDayOfMonthValue);
        initYear(context, attrs);
        initMonth(context, attrs);
        initDay(context, attrs);
        // Listeners are attached only after all three wheels exist, since initListener
        // dereferences each of them.
        initListener();
        addView(year);
        addView(month);
        addView(dayOfMonth);
    }

    /**
     * Shared by all three wheels; any item change is reported as a bare onChange with no date, so
     * callers read the getters.
     */
    private OnWheelChangedListener onWheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (onChangeListener != null) {
                onChangeListener.onChange();
            }
        }
    };
    /**
     * Registered on the year and month wheels only; the day wheel gets its own handler in
     * initListener.
     */
    private OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            if (onScrollingListener != null) {
                onScrollingListener.onScrollingStarted();
            }
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The day position is captured before the day list is replaced so it can be checked
            // against the new length.
            int currentItem = dayOfMonth.getCurrentItem();
            // Drop the unit character and parse, e.g. "2024年" gives 2024.
            curYearValue = Integer.parseInt(year.getCurrentItemValue().substring(0, year.getCurrentItemValue().length() - 1));
            curMonthValue = Integer.parseInt(month.getCurrentItemValue().substring(0, month.getCurrentItemValue().length() - 1));
            // 每个月的天数不一样，重新计算天数
            String[] days = initDayOfMonthArray();
            dayOfMonthAdapter.setDatas(days);
            // If the old day no longer exists, fall back to the first day. Day index 30 (the 31st)
            // moved to April, whose list has 30 entries, gives 30 > 29, so the wheel jumps to
            // index 0 and the value becomes 1. Otherwise the day index and value stay as they
            // were.
            if (currentItem > days.length - 1) {
                curDayOfMonthIndex = 0;
                dayOfMonth.setCurrentItem(curDayOfMonthIndex);
                curDayOfMonthValue = Integer.parseInt(dayOfMonth.getCurrentItemValue().substring(0, dayOfMonth.getCurrentItemValue().length() - 1));
            }
            // The adapter is handed back to the wheel after its data was swapped, so the wheel
            // works from the new list.
            dayOfMonth.setAdapter(dayOfMonthAdapter);

            if (onScrollingListener != null) {
                onScrollingListener.onScrollingFinished();
            }

        }
    };


    /**
     * Getters report the last stored values, which the scroll-finish handlers refresh; they are
     * not read from the wheels on each call.
     */
    public int getCurYearValue() {
        return curYearValue;
    }

    public int getCurMonthValue() {
        return curMonthValue;
    }

    public int getCurDayOfMonthValue() {
        return curDayOfMonthValue;
    }

    /**
     * 初始化天数的Adapter
     */
    private void initDay(Context context, AttributeSet attrs) {
        String[] days = initDayOfMonthArray();
        dayOfMonthAdapter = new DateWheelAdapter(days);
        this.dayOfMonth = createWheelView(context, attrs, dayOfMonthAdapter, curDayOfMonthIndex);
    }

    /**
     * Returns the shared 31-entry dayOfMonths array for 31-day months and for any value the switch
     * does not list; shorter months get a copy of its first 30, 29 or 28 entries.
     */
    private String[] initDayOfMonthArray() {
        String[] days = dayOfMonths;
        switch (curMonthValue) {
            case 4:
            case 6:
            case 9:
            case 11:
                days = new String[30];
                System.arraycopy(dayOfMonths, 0, days, 0, days.length);
                break;
            case 2:
                // Gregorian leap rule: 2000 and 2024 give 29 days, while 1900, divisible by 100
                // but not by 400, gives 28.
                int daysMonth = 29;
                if (curYearValue % 400 == 0 || (curYearValue % 4 == 0 && curYearValue % 100 != 0)) {
                    daysMonth = 29;
                } else {
                    daysMonth = 28;
                }
                days = new String[daysMonth];
                System.arraycopy(dayOfMonths, 0, days, 0, daysMonth);
                break;
            default:
                break;
        }
        return days;
    }

    /**
     * 初始化月份的Adapter并设置
     */
    private void initMonth(Context context, AttributeSet attrs) {
        this.monthAdapter = new DateWheelAdapter(months);
        this.month = createWheelView(context, attrs, monthAdapter, curMonthIndex);
    }

    /**
     * 初始化年份的Adapter并设置
     */
    private void initYear(Context context, AttributeSet attrs) {
        this.yearAdapter = new DateWheelAdapter(years);
        this.year = createWheelView(context, attrs, yearAdapter, curYearIndex);
    }

    /**
     * Must run after the three wheels are created. The day wheel's finish handler reads only the
     * day, since changing the day never changes the length of the day list.
     */
    public void initListener() {
        year.addChangingListener(onWheelChangedListener);
        year.addScrollingListener(onWheelScrollListener);
        month.addChangingListener(onWheelChangedListener);
        month.addScrollingListener(onWheelScrollListener);
        dayOfMonth.addChangingListener(onWheelChangedListener);
        dayOfMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                if (onScrollingListener != null) {
                    onScrollingListener.onScrollingStarted();
                }
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Strip the unit character, e.g. "15日" becomes 15.
                curDayOfMonthValue = Integer.parseInt(dayOfMonth.getCurrentItemValue().substring(0, dayOfMonth.getCurrentItemValue().length() - 1));
                if (onScrollingListener != null) {
                    onScrollingListener.onScrollingFinished();
                }
            }
        });
    }

    /**
     * 创建WeelView
     */
    private WheelView createWheelView(Context context, AttributeSet attrs, DateWheelAdapter adapter, int defaultCurrentItem) {
        // Every wheel gets the same fixed 120-pixel width, the given adapter and starting item,
        // cyclic mode and an AnticipateOvershootInterpolator.
        WheelView wv = new WheelView(context, attrs);
        wv.setLayoutParams(new LayoutParams(120, LayoutParams.WRAP_CONTENT));
        wv.setAdapter(adapter);
        wv.setCurrentItem(defaultCurrentItem);
        wv.setCyclic(true);
        wv.setInterpolator(new AnticipateOvershootInterpolator());
        return wv;
    }

    /**
     * 根据数组的值得到值在数组的下标
     *
     * @param values 装载数组的
     * @param value  值 根据值获取下标
     * @return 下标，找不到时为-1
     */
    private int getIndexOfArray(String[] values, int value) {
        // Takes the first match. Each entry must end in exactly one non-digit character or
        // parseInt throws, e.g. "12月" parses as 12.
        int index = -1;
        for (int i = 0; i < values.length; i++) {
            String itemValue = values[i];
            int tempValue = Integer.parseInt(itemValue.substring(0, itemValue.length() - 1));
            if (value == tempValue) {
                index = i;
                break;
            }
        }
        return index;
    }

    public String getCurrentDay() {
        // Formats as year-month-day with month and day zero-padded to two digits, so 2024, 3, 5
        // gives "2024-03-05".
        return new StringBuilder().append(curYearValue).append("-").append(curMonthValue < 10 ? ("0" + curMonthValue) : curMonthValue).append("-").append(curDayOfMonthValue < 10 ? ("0" + curDayOfMonthValue) : curDayOfMonthValue).toString();
    }

    public interface OnChangeListener {
        /**
         * 监听WheelView的改变
         */
        public void onChange();
    }

    public interface OnScrollingListener {
        /**
         * 滑动开始的监听
         */
        public void onScrollingStarted();

        /**
         * 滑动结束的监听
         */
        public void onScrollingFinished();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setOnScrollingListener(OnScrollingListener onScrollingListener) {
        this.onScrollingListener = onScrollingListener;
    }

    /**
     * Only stores the field; the wheels do not move. The year and month values are overwritten
     * when the year or month wheel next finishes scrolling, and the day value when the day wheel
     * does or when a month change resets it.
     */
    public void setCurYearValue(int curYearValue) {
        this.curYearValue = curYearValue;
    }

    public void setCurMonthValue(int curMonthValue) {
        this.curMonthValue = curMonthValue;
    }

    public void setCurDayOfMonthValue(int curDayOfMonthValue) {
        this.curDayOfMonthValue = curDayOfMonthValue;
    }

    /**
     * 500 entries, 1800 to 2299, so an entry's index is its year minus 1800; the last character is
     * the unit that is stripped before parsing.
     */
    String[] years = {
            "1800年", "1801年", "1802年", "1803年", "1804年", "1805年", "1806年", "1807年", "1808年", "1809年",
            "1810年", "1811年", "1812年", "1813年", "1814年", "1815年", "1816年", "1817年", "1818年", "1819年",
            "1820年", "1821年", "1822年", "1823年", "1824年", "1825年", "1826年", "1827年", "1828年", "1829年",
            "1830年", "1831年", "1832年", "1833年", "1834年", "1835年", "1836年", "1837年", "1838年", "1839年",
            "1840年", "1841年", "1842年", "1843年", "1844年", "1845年", "1846年", "1847年", "1848年", "1849年",
            "1850年", "1851年", "1852年", "1853年", "1854年", "1855年", "1856年", "1857年", "1858年", "1859年",
            "1860年", "1861年", "1862年", "1863年", "1864年", "1865年", "1866年", "1867年", "1868年", "1869年",
            "1870年", "1871年", "1872年", "1873年", "1874年", "1875年", "1876年", "1877年", "1878年", "1879年",
            "1880年", "1881年", "1882年", "1883年", "1884年", "1885年", "1886年", "1887年", "1888年", "1889年",
            "1890年", "1891年", "1892年", "1893年", "1894年", "1895年", "1896年", "1897年", "1898年", "1899年",
            "1900年", "1901年", "1902年", "1903年", "1904年", "1905年", "1906年", "1907年", "1908年", "1909年",
            "1910年", "1911年", "1912年", "1913年", "1914年", "1915年", "1916年", "1917年", "1918年", "1919年",
            "1920年", "1921年", "1922年", "1923年", "1924年", "1925年", "1926年", "1927年", "1928年", "1929年",
            "1930年", "1931年", "1932年", "1933年", "1934年", "1935年", "1936年", "1937年", "1938年", "1939年",
            "1940年", "1941年", "1942年", "1943年", "1944年", "1945年", "1946年", "1947年", "1948年", "1949年",
            "1950年", "1951年", "1952年", "1953年", "1954年", "1955年", "1956年", "1957年", "1958年", "1959年",
            "1960年", "1961年", "1962年", "1963年", "1964年", "1965年", "1966年", "1967年", "1968年", "1969年",
            "1970年", "1971年", "1972年", "1973年", "1974年", "1975年", "1976年", "1977年", "1978年", "1979年",
            "1980年", "1981年", "1982年", "1983年", "1984年", "1985年", "1986年", "1987年", "1988年", "1989年",
            "1990年", "1991年", "1992年", "1993年", "1994年", "1995年", "1996年", "1997年", "1998年", "1999年",
            "2000年", "2001年", "2002年", "2003年", "2004年", "2005年", "2006年", "2007年", "2008年", "2009年",
            "2010年", "2011年", "2012年", "2013年", "2014年", "2015年", "2016年", "2017年", "2018年", "2019年",
            "2020年", "2021年", "2022年", "2023年", "2024年", "2025年", "2026年", "2027年", "2028年", "2029年",
            "2030年", "2031年", "2032年", "2033年", "2034年", "2035年", "2036年", "2037年", "2038年", "2039年",
            "2040年", "2041年", "2042年", "2043年", "2044年", "2045年", "2046年", "2047年", "2048年", "2049年",
            "2050年", "2051年", "2052年", "2053年", "2054年", "2055年", "2056年", "2057年", "2058年", "2059年",
            "2060年", "2061年", "2062年", "2063年", "2064年", "2065年", "2066年", "2067年", "2068年", "2069年",
            "2070年", "2071年", "2072年", "2073年", "2074年", "2075年", "2076年", "2077年", "2078年", "2079年",
            "2080年", "2081年", "2082年", "2083年", "2084年", "2085年", "2086年", "2087年", "2088年", "2089年",
            "2090年", "2091年", "2092年", "2093年", "2094年", "2095年", "2096年", "2097年", "2098年", "2099年",
            "2100年", "2101年", "2102年", "2103年", "2104年", "2105年", "2106年", "2107年", "2108年", "2109年",
            "2110年", "2111年", "2112年", "2113年", "2114年", "2115年", "2116年", "2117年", "2118年", "2119年",
            "2120年", "2121年", "2122年", "2123年", "2124年", "2125年", "2126年", "2127年", "2128年", "2129年",
            "2130年", "2131年", "2132年", "2133年", "2134年", "2135年", "2136年", "2137年", "2138年", "2139年",
            "2140年", "2141年", "2142年", "2143年", "2144年", "2145年", "2146年", "2147年", "2148年", "2149年",
            "2150年", "2151年", "2152年", "2153年", "2154年", "2155年", "2156年", "2157年", "2158年", "2159年",
            "2160年", "2161年", "2162年", "2163年", "2164年", "2165年", "2166年", "2167年", "2168年", "2169年",
            "2170年", "2171年", "2172年", "2173年", "2174年", "2175年", "2176年", "2177年", "2178年", "2179年",
            "2180年", "2181年", "2182年", "2183年", "2184年", "2185年", "2186年", "2187年", "2188年", "2189年",
            "2190年", "2191年", "2192年", "2193年", "2194年", "2195年", "2196年", "2197年", "2198年", "2199年",
            "2200年", "2201年", "2202年", "2203年", "2204年", "2205年", "2206年", "2207年", "2208年", "2209年",
            "2210年", "2211年", "2212年", "2213年", "2214年", "2215年", "2216年", "2217年", "2218年", "2219年",
            "2220年", "2221年", "2222年", "2223年", "2224年", "2225年", "2226年", "2227年", "2228年", "2229年",
            "2230年", "2231年", "2232年", "2233年", "2234年", "2235年", "2236年", "2237年", "2238年", "2239年",
            "2240年", "2241年", "2242年", "2243年", "2244年", "2245年", "2246年", "2247年", "2248年", "2249年",
            "2250年", "2251年", "2252年", "2253年", "2254年", "2255年", "2256年", "2257年", "2258年", "2259年",
            "2260年", "2261年", "2262年", "2263年", "2264年", "2265年", "2266年", "2267年", "2268年", "2269年",
            "2270年", "2271年", "2272年", "2273年", "2274年", "2275年", "2276年", "2277年", "2278年", "2279年",
            "2280年", "2281年", "2282年", "2283年", "2284年", "2285年", "2286年", "2287年", "2288年", "2289年",
            "2290年", "2291年", "2292年", "2293年", "2294年", "2295年", "2296年", "2297年", "2298年", "2299年"};
    String[] months = {
            "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月",
            "10月", "11月", "12月"};
    /**
     * Master list of 31 days; shorter months are built as prefixes of it.
     */
    String[] dayOfMonths = {"1日", "2日", "3日", "4日", "5日", "6日", "7日",
            "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日",
            "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日",
            "26日", "27日", "28日", "29日", "30日", "31日"};

}
