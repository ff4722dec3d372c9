package app.bridge.block;

import app.core.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import app.activity.ActivityExtensions;
import app.activity.StreamExtensions;

import app.article.ArticleEvents;

import app.databinding.GroupPairBinding;

import app.mediarouter.LayoutHelper;

import perf.logging.SponsorBinder;

import serialization.EmptySerializerArray;

import loading.DefaultDrawableLoader;

import markdownimage.DestinationProcessor;

import mdblock.BlockParser;

import markdown.BlockHandler;
import markdown.DefaultLinkResolver;
import markdown.MarkdownConfig;
import markdown.MarkdownPlugin;
import markdown.MarkdownVisitor;
import markdown.PluginRegistry;
import markdown.SpanFactory;
import markdown.SpannableBuilder;

import markdowncore.CorePlugin;
import markdowncore.MarkdownTheme;

import markdownext.ExtensionPlugin;

import mdparser.DocumentParser;
import mdparser.InlineParser;

import parsing.ParserContext;

import factories.InlineParserFactory;

import mdnode.Node;

import mdpostprocess.PostProcessor;

import props.PropsHolder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Renders a text block in one of two ways: HTML in a WebView, or Markdown parsed into spans in a
 * TextView. Either way an optional sponsor row is added below.
 */
public final class TextBlockBinder implements BlockViewFactory<ContentBlock.TextBlock> {
    public final ContentBlock.TextBlock block;

    public TextBlockBinder(ContentBlock.TextBlock block) {
        this.block = block;
    }

    /**
     * The suppression covers setJavaScriptEnabled on the HTML path.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public View createView(final ViewGroup parent) {
        // i names the view reported when a required lookup fails. It starts as the WebView ID
        // because that lookup comes last on the HTML path.
        int i = R.id.bridgeTextBlockWebView;
        if (this.block.isHtml()) {
            View v = LayoutHelper.inflate(parent, R.layout.bridge_html_block, parent, false);
            View sponsorContainer = ActivityExtensions.findChildViewById(v, R.id.bridgeTextBlockSponsorContainer);
            if (sponsorContainer != null) {
                FlexboxLayout flexboxLayout = (FlexboxLayout) sponsorContainer;
                GroupPairBinding groupPairBinding = new GroupPairBinding(flexboxLayout, flexboxLayout);
                WebView webView = (WebView) ActivityExtensions.findChildViewById(v, R.id.bridgeTextBlockWebView);
                if (webView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) v;
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setSoundEffectsEnabled(true);
                    ArticleEvents articleEvents = ArticleEvents.INSTANCE;
                    // Relative URLs inside the block's HTML resolve against this base URL.
                    String baseUrl = ArticleEvents.htmlBaseUrl;
                    String text = this.block.getText();
                    Resources resources = parent.getContext().getResources();
                    String html = null;
                    // Null text skips reading the stylesheet and loads an empty page.
                    if (text != null) {
                        InputStream openRawResource = resources.openRawResource(R.raw.bridge_default_css);
                        Reader inputStreamReader = new InputStreamReader(openRawResource, StandardCharsets.UTF_8);
                        // Reads the whole raw CSS resource as UTF-8 in chunks of 8192 chars until
                        // read returns a negative count.
                        Reader reader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                        String css;
                        try {
                            StringWriter writer = new StringWriter();
                            char[] buffer = new char[8192];
                            while (true) {
                                int read = reader.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                writer.write(buffer, 0, read);
                            }
                            css = writer.toString();
                        } catch (Throwable e) {
                            StreamExtensions.closeFinally(reader, e);
                            // sneakyThrow never returns. The throw keyword only tells the compiler
                            // this path ends, so css is definitely assigned after the try.
                            throw sneakyThrow(e);
                        }
                        // The reader is closed on both success and failure. On failure the
                        // original throwable is what propagates.
                        StreamExtensions.closeFinally(reader, null);
                        // The block text is inserted verbatim into the body, after the default CSS
                        // is inlined in the head.
                        html = new StringBuilder().append("<html>\n<head>\n<style type=\"text/css\">\n").append(css)
                                .append("\n</style>\n</head>\n<body>\n").append(text).append("\n</body>\n</html>").toString();
                    }
                    webView.loadDataWithBaseURL(baseUrl, html == null ? "" : html, "text/html", StandardCharsets.UTF_8.displayName(), null);
                    Sponsor sponsor = this.block.getSponsor();
                    if (sponsor == null) {
                        return constraintLayout;
                    }
                    SponsorBinder.bindSponsors(groupPairBinding, ActivityExtensions.listOf(sponsor));
                    return constraintLayout;
                }
            } else {
                i = R.id.bridgeTextBlockSponsorContainer;
            }
            String resourceName = v.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View v2 = LayoutHelper.inflate(parent, R.layout.bridge_text_block, parent, false);
        View sponsorContainer2 = ActivityExtensions.findChildViewById(v2, R.id.bridgeTextBlockSponsorContainer);
        if (sponsorContainer2 != null) {
            FlexboxLayout flexboxLayout2 = (FlexboxLayout) sponsorContainer2;
            GroupPairBinding groupPairBinding2 = new GroupPairBinding(flexboxLayout2, flexboxLayout2);
            i = R.id.bridgeTextBlockText;
            TextView textView = (TextView) ActivityExtensions.findChildViewById(v2, R.id.bridgeTextBlockText);
            if (textView != null) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) v2;
                Context context = constraintLayout2.getContext();
                // List order is the order in which plugins are configured and in which they
                // process, render and set text.
                ArrayList plugins = new ArrayList(3);
                plugins.add(new CorePlugin());
                plugins.add(new ExtensionPlugin());
                if (plugins.isEmpty()) {
                    throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
                }
                PluginRegistry registry = new PluginRegistry(plugins);
                Iterator addedIterator = plugins.iterator();
                while (addedIterator.hasNext()) {
                    registry.register((MarkdownPlugin) addedIterator.next());
                }
                // Every later step iterates the registry's list, not the list built above.
                ArrayList orderedPlugins = registry.plugins;
                ArrayList blockParserFactories = new ArrayList();
                ArrayList delimiterProcessors = new ArrayList();
                ArrayList postProcessors = new ArrayList();
                Set coreBlockTypes = DocumentParser.coreBlockTypes;
                float density = context.getResources().getDisplayMetrics().density;
                MarkdownTheme.Builder themeBuilder = new MarkdownTheme.Builder();
                // Each size converts dp to px, and the +0.5 rounds to the nearest pixel. At
                // density 1.5: 8dp gives 12.5, so 12px; 24dp gives 36px; 4dp gives 6.5, so 6px;
                // 1dp gives 2px.
                int codeBlockMargin = (int) ((8 * density) + 0.5f);
                themeBuilder.codeBlockMargin = codeBlockMargin;
                int blockMargin = (int) ((24 * density) + 0.5f);
                themeBuilder.blockMargin = blockMargin;
                int quoteWidth = (int) ((4 * density) + 0.5f);
                themeBuilder.blockQuoteWidth = quoteWidth;
                int lineWidth = (int) ((1 * density) + 0.5f);
                themeBuilder.headingBreakHeight = lineWidth;
                // The thematic break reuses the 4dp quote width. The heading break and the list
                // stroke use 1dp.
                themeBuilder.thematicBreakHeight = quoteWidth;
                themeBuilder.listItemStrokeWidth = lineWidth;
                MarkdownConfig.Builder configBuilder = new MarkdownConfig.Builder();
                MarkdownVisitor.Builder visitorBuilder = new MarkdownVisitor.Builder();
                SpanFactory.Builder spanFactoryBuilder = new SpanFactory.Builder();
                Iterator configureIterator = orderedPlugins.iterator();
                while (configureIterator.hasNext()) {
                    MarkdownPlugin plugin = (MarkdownPlugin) configureIterator.next();
                    plugin.configureParser();
                    plugin.configureTheme();
                    plugin.configureConfiguration();
                    plugin.configureVisitor(visitorBuilder);
                    plugin.configureSpansFactory(spanFactoryBuilder);
                }
                MarkdownTheme theme = new MarkdownTheme(themeBuilder);
                SpanFactory spanFactory = new SpanFactory(Collections.unmodifiableMap(spanFactoryBuilder.factories));
                configBuilder.theme = theme;
                configBuilder.spanFactory = spanFactory;
                // Each default is filled only where no plugin supplied a value during
                // configuration.
                if (configBuilder.drawableLoader == null) {
                    configBuilder.drawableLoader = new DefaultDrawableLoader();
                }
                if (configBuilder.syntaxHighlight == null) {
                    configBuilder.syntaxHighlight = new EmptySerializerArray();
                }
                if (configBuilder.linkResolver == null) {
                    configBuilder.linkResolver = new DefaultLinkResolver();
                }
                if (configBuilder.destinationProcessor == null) {
                    configBuilder.destinationProcessor = new DestinationProcessor.Default();
                }
                if (configBuilder.sizeResolver == null) {
                    configBuilder.sizeResolver = new CommonUtils();
                }
                MarkdownConfig config = new MarkdownConfig(configBuilder);
                Set coreBlockTypes2 = DocumentParser.coreBlockTypes;
                ArrayList factories = new ArrayList();
                factories.addAll(blockParserFactories);
                // Core block parser factories come after any custom ones, and custom ones are
                // empty here.
                Iterator typeIterator = coreBlockTypes.iterator();
                while (typeIterator.hasNext()) {
                    factories.add(DocumentParser.factoriesByType.get(typeIterator.next()));
                }
                InlineParserFactory inlineParserFactory = new InlineParserFactory();
                ParserContext parserContext = new ParserContext(delimiterProcessors, Collections.emptyMap(), 3);
                new InlineParser(parserContext);
                List unmodifiablePlugins = Collections.unmodifiableList(orderedPlugins);
                // Null text is parsed as an empty document.
                String source = this.block.getText();
                if (source == null) {
                    source = "";
                }
                // Each plugin may rewrite the source before parsing, and each plugin's output
                // feeds the next.
                Iterator processIterator = unmodifiablePlugins.iterator();
                while (processIterator.hasNext()) {
                    source = ((MarkdownPlugin) processIterator.next()).processMarkdown(source);
                }
                Objects.requireNonNull(source, "input must not be null");
                DocumentParser documentParser = new DocumentParser(factories, inlineParserFactory, delimiterProcessors);
                int lineStart = 0;
                // Feeds the parser line by line; "\r\n" counts as a single break.
                while (true) {
                    int length = source.length();
                    int lineEnd = lineStart;
                    while (true) {
                        // No break remains, so lineEnd becomes -1 to mark the final segment.
                        if (lineEnd >= length) {
                            lineEnd = -1;
                            break;
                        }
                        char charAt = source.charAt(lineEnd);
                        if (charAt == '\n' || charAt == '\r') {
                            break;
                        }
                        lineEnd++;
                    }
                    if (lineEnd == -1) {
                        // Text after the last break is parsed here. When the source ends in a
                        // break, lineStart equals its length and nothing more is fed. An empty
                        // source feeds no lines at all.
                        if (source.length() > 0 && (lineStart == 0 || lineStart < source.length())) {
                            documentParser.parseLine(source.substring(lineStart));
                        }
                        // Open blocks are closed before inline parsing. Inline parsing then uses
                        // the link definitions collected while the blocks were parsed.
                        documentParser.finalizeBlocks(documentParser.activeBlockParsers);
                        ParserContext inlineContext = new ParserContext(documentParser.delimiterProcessors, documentParser.definitions, 3);
                        Objects.requireNonNull((InlineParserFactory) documentParser.inlineParserFactory);
                        InlineParser inlineParser = new InlineParser(inlineContext);
                        Iterator blockIterator = documentParser.allBlockParsers.iterator();
                        while (blockIterator.hasNext()) {
                            ((BlockParser) blockIterator.next()).parseInlines(inlineParser);
                        }
                        Node document = documentParser.documentBlockParser.document;
                        // postProcessors is never filled, so the parsed document goes straight to
                        // rendering.
                        for (Object postProcessor : postProcessors) {
                            document = ((PostProcessor) postProcessor).process();
                        }
                        Iterator beforeRenderIterator = unmodifiablePlugins.iterator();
                        while (beforeRenderIterator.hasNext()) {
                            ((MarkdownPlugin) beforeRenderIterator.next()).beforeRender();
                        }
                        PropsHolder renderProps = new PropsHolder(5);
                        BlockHandler blockHandler = new BlockHandler();
                        MarkdownVisitor visitor = new MarkdownVisitor(config, renderProps, new SpannableBuilder(), Collections.unmodifiableMap(visitorBuilder.nodes), blockHandler);
                        document.accept(visitor);
                        Iterator afterRenderIterator = unmodifiablePlugins.iterator();
                        while (afterRenderIterator.hasNext()) {
                            ((MarkdownPlugin) afterRenderIterator.next()).afterRender();
                        }
                        SpannableBuilder spannableBuilder = visitor.builder;
                        Objects.requireNonNull(spannableBuilder);
                        SpannableStringBuilder spanned = new SpannableBuilder.Output(spannableBuilder.text);
                        // Spans are applied after the full text exists, so their start and end
                        // offsets refer to the final text.
                        for (SpannableBuilder.SpanEntry entry : (ArrayDeque<SpannableBuilder.SpanEntry>) spannableBuilder.spans) {
                            spanned.setSpan(entry.what, entry.start, entry.end, entry.flags);
                        }
                        // If rendering yields nothing but the raw text is non-empty, the raw text
                        // is shown unformatted rather than a blank block.
                        if (TextUtils.isEmpty(spanned) && !TextUtils.isEmpty(this.block.getText())) {
                            spanned = new SpannableStringBuilder(this.block.getText());
                        }
                        Iterator beforeSetTextIterator = unmodifiablePlugins.iterator();
                        while (beforeSetTextIterator.hasNext()) {
                            ((MarkdownPlugin) beforeSetTextIterator.next()).beforeSetText(textView, spanned);
                        }
                        // SPANNABLE keeps the text as a Spannable, so afterSetText hooks can still
                        // change spans on it.
                        textView.setText(spanned, TextView.BufferType.SPANNABLE);
                        Iterator afterSetTextIterator = unmodifiablePlugins.iterator();
                        while (afterSetTextIterator.hasNext()) {
                            ((MarkdownPlugin) afterSetTextIterator.next()).afterSetText(textView);
                        }
                        Sponsor sponsor2 = this.block.getSponsor();
                        if (sponsor2 != null) {
                            SponsorBinder.bindSponsors(groupPairBinding2, ActivityExtensions.listOf(sponsor2));
                        }
                        return constraintLayout2;
                    }
                    documentParser.parseLine(source.substring(lineStart, lineEnd));
                    // Worked example: for "a\r\nb", lineEnd is 1, the '\r' is followed by '\n',
                    // and the next line starts at 3.
                    int nextStart = lineEnd + 1;
                    if (nextStart < source.length() && source.charAt(lineEnd) == '\r' && source.charAt(nextStart) == '\n') {
                        nextStart = lineEnd + 2;
                    }
                    lineStart = nextStart;
                }
            } else {
                // Reached when the text view is missing. i was set to its ID just before the
                // lookup.
                String resourceName2 = v2.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        } else {
            i = R.id.bridgeTextBlockSponsorContainer;
            String resourceName3 = v2.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases at runtime, so any throwable leaves here unchanged.
        throw (T) thrown;
    }
}
