package af;

/**
 * The membership status part of the VIP items screen.
 */
public interface VipItemsContract {

    interface VipItemsView {
        void showVipNotOpened(String expireDate);

        void showDrugVipExpire(String expireDate);

        void resetVipText();

        void flush();

        void close();
    }
}
