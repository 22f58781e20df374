package faq;

import com.ky.medical.reference.bean.FaqOption;

import export.spec.LineWriter;

import fp.d_2;

import java.util.List;

public interface FaqContract {
  interface OptionListener {
    void onOptionsLoaded(@d_2 List<FaqOption> list);

    void onSelected(@d_2 String str);
  }

  interface FaqView extends LineWriter {
    void clearQuestion();

    /**
     * Shorthand that always shows the title with the cross enabled. Implementers only need the
     * two-argument form.
     */
    default void showQuestionTitle(@d_2 String title) {
      showQuestionTitle(title, true);
    }

    void showQuestionTitle(@d_2 String str, boolean crossEnabled);
    void showOptions(@d_2 List<FaqOption> list);

    void showAllOptions(@d_2 List<FaqOption> list);

    void showSelectedOptions(@d_2 List<FaqOption> list);

    void showHint(@d_2 String str);

    void showEmptyState();
  }
}
