/*
 * Defines two contracts for an FAQ screen. OptionListener receives the loaded option list and a
 * selected string. FaqView, which also extends LineWriter, clears and shows a question title,
 * options, selections, hints and an empty state.
 */
package faq;

import com.ky.medical.reference.bean.FaqOption;

import export.spec.LineWriter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface FaqContract {
  interface OptionListener {
    void onOptionsLoaded(@NotNull List<FaqOption> list);

    void onSelected(@NotNull String str);
  }

  interface FaqView extends LineWriter {
    void clearQuestion();

    /**
     * Shows the title with crossEnabled set to true.
     */
    default void showQuestionTitle(@NotNull String title) {
      showQuestionTitle(title, true);
    }

    void showQuestionTitle(@NotNull String title, boolean crossEnabled);
    void showOptions(@NotNull List<FaqOption> list);

    void showAllOptions(@NotNull List<FaqOption> list);

    void showSelectedOptions(@NotNull List<FaqOption> list);

    void showHint(@NotNull String hint);

    void showEmptyState();
  }
}
