/*
 * Starts a Spring Boot context with the tributos clients enabled and points them, through the
 * tributos-host property, at a MockWebServer. Each test then checks a client both ways: the path
 * and query string its request goes out with, and the fields read back from a canned JSON answer.
 * Answers are queued before the calls and requests are taken afterwards, so queue order and take
 * order must both follow call order. The last test checks the Authorization relay with and without
 * a servlet request bound to the thread.
 */
package br.com.ralronex.tributos.client;

import br.com.ralronex.core.utils.EloPage;
import br.com.ralronex.tributos.client.feign.ImplantacaoSaldoFeignClient;
import br.com.ralronex.tributos.client.feign.IntegracaoContabilClient;
import br.com.ralronex.tributos.client.feign.LancamentoCreditoFeignClient;
import br.com.ralronex.tributos.client.feign.MovimentacaoTributoFeignClient;
import br.com.ralronex.tributos.client.feign.SaldoAnaliticoContribuinteFeignClient;
import br.com.ralronex.tributos.dto.MovimentacaoTributoDTO;
import br.com.ralronex.tributos.dto.integracaocontabil.IntegracaoPatrimonialContabilidadeDTO;
import br.com.ralronex.tributos.dto.integracaocontabil.LoteIntegracaoContabilDTO;
import br.com.ralronex.tributos.dto.saldoanaliticocontribuinte.SaldoAnaliticoContribuinteDTO;
import br.com.ralronex.tributos.dto.simam.ImplantacaoSaldoContabilidadeDTO;
import br.com.ralronex.tributos.dto.simam.ImplantacaoSaldoContabilidadeGroupedDTO;
import br.com.ralronex.tributos.params.MovimentacaoTributoParams;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpHeaders;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class TributosClientTest {

	/**
	 * One server serves the whole class; getPort in the property source starts it, and stopServer
	 * shuts it down once all tests are done.
	 */
	private static final MockWebServer server = new MockWebServer();
	/**
	 * The query assertions spell these two dates out in yyyy-MM-dd form, so changing either one
	 * means changing the expected paths too.
	 */
	private static final LocalDate INICIO = LocalDate.of(2026, 1, 1);
	private static final LocalDate FIM = LocalDate.of(2026, 1, 31);
	/**
	 * One JSON object carrying the union of every DTO field here (id, contribuinte, data, tributo,
	 * valor, saldo), so a single body serves all clients. Each DTO takes only the fields it
	 * declares; for example, ArrecadacaoCreditoDTO reads data, tributo and valor.
	 */
	private static final String ROW = "{\"id\":5,\"contribuinte\":7,\"data\":\"2026-01-15\",\"tributo\":\"IPTU\",\"valor\":10.5,\"saldo\":3.25}";

	@SpringBootConfiguration
	@EnableAutoConfiguration
	@EnableTributosClient
	static class Application {
	}

	/**
	 * Runs before the context is built, so the clients get the server's random port. The
	 * registered value has no path, so /tributos-api/api in the expected paths is added on the
	 * client side.
	 */
	@DynamicPropertySource
	static void tributosHost(DynamicPropertyRegistry registry) {
		registry.add("tributos-host", () -> "http://localhost:" + server.getPort());
	}

	@AfterAll
	static void stopServer() throws Exception {
		server.shutdown();
	}

	@Autowired
	private ApplicationContext context;

	@Autowired
	private ObjectMapper objectMapper;

	/**
	 * The application/json Content-Type is what lets the client pick a JSON converter for the
	 * body.
	 */
	private static MockResponse json(String body) {
		return new MockResponse().setHeader(HttpHeaders.CONTENT_TYPE, "application/json").setBody(body);
	}

	/**
	 * Each row names a client interface, a method on it taking (Long, LocalDate, LocalDate), and
	 * the path under /tributos-api/api that the method must hit. DiarioArrecadacaoFeignClient
	 * appears twice, once per method, and name = "{2}" labels each run by its path.
	 */
	@ParameterizedTest(name = "{2}")
	@CsvSource({
			"ArrecadacaoCreditoFeignClient, findArrecadacaoCredito, arrecadacao-credito",
			"AtualizacaoCreditoFeignClient, findAtualizacaoCredito, atualizacao-credito",
			"AtualizacaoDividaAtivaFeignClient, findAtualizacaoDividaAtiva, atualizacao-divida-ativa",
			"DeducaoAnaliticaContribuinteFeignClient, findAllDeducoesAnaliticasContribuinte, deducao-analitica-contribuinte",
			"DeducaoCreditoFeignClient, findDeducaoCredito, deducao-credito",
			"DeducaoDividaAtivaFeignClient, findDeducaoDividaAtiva, deducao-divida-ativa",
			"DiarioArrecadacaoFeignClient, findAllDiariosArrecadacao, diario-arrecadacao",
			"DiarioArrecadacaoFeignClient, findAllDiariosArrecadacaoEstornos, diario-arrecadacao/estorno",
			"EstornoArrecadacaoCreditoFeignClient, findEstornoArrecadacaoCredito, estorno-arrecadacao-credito",
			"EstornoAtualizacaoCreditoFeignClient, findEstornoAtualizacaoCredito, estorno-atualizacao-credito",
			"EstornoAtualizacaoDividaAtivaFeignClient, findEstornoAtualizacaoDividaAtiva, estorno-atualizacao-divida-ativa",
			"EstornoDeducaoCreditoFeignClient, findEstornoDeducaoCredito, estorno-deducao-credito",
			"EstornoDeducaoDividaAtivaFeignClient, findEstornoDeducaoDividaAtiva, estorno-deducao-divida-ativa",
			"EstornoInscricaoDividaAtivaFeignClient, findEstornoInscricaoDividaAtiva, estorno-inscricao-divida-ativa",
			"EstornoLancamentoCreditoFeignClient, findEstornoLancamentoCredito, estorno-lancamento-credito",
			"InscricaoDividaAtivaFeignClient, findInscricaoDividaAtiva, inscricao-divida-ativa",
			"LancamentoCreditoFeignClient, findLancamentoCredito, lancamento-credito"
	})
	void dateRangedCallSendsIsoDatesAndReadsTheRow(String client, String method, String path) throws Exception {
		server.enqueue(json("[" + ROW + "]"));
		// Loading the client by name lets one test cover all seventeen rows; a method without
		// exactly that signature fails with NoSuchMethodException.
		Class<?> type = Class.forName("br.com.ralronex.tributos.client.feign." + client);

		// Invoking the interface's Method on the context bean works for whatever implementation
		// the context holds. The cast relies on every listed method returning a List.
		List<?> rows = (List<?>) type.getMethod(method, Long.class, LocalDate.class, LocalDate.class)
				.invoke(context.getBean(type), 1L, INICIO, FIM);

		// Expects entidade=1 and both dates in yyyy-MM-dd form; any other date style sent by the
		// client fails this assertion.
		assertThat(server.takeRequest().getPath())
				.isEqualTo("/tributos-api/api/" + path + "?entidade=1&dataInicial=2026-01-01&dataFinal=2026-01-31");
		// convertValue turns any of the DTO types into a Map, so all rows are checked the same
		// way. containsEntry uses equals, so valor must be BigDecimal 10.5 with scale 1; 10.50
		// would not match.
		assertThat(objectMapper.convertValue(rows.get(0), Map.class))
				.containsEntry("data", "2026-01-15").containsEntry("tributo", "IPTU").containsEntry("valor", new BigDecimal("10.5"));
	}

	@Test
	void implantacaoSaldoSendsEntidadeAndExercicio(@Autowired ImplantacaoSaldoFeignClient client) throws Exception {
		// Two answers for the two calls, served in the order they are queued.
		server.enqueue(json("[" + ROW + "]"));
		server.enqueue(json("[" + ROW + "]"));

		// Both calls send only entidade and exercicio; the id, data and saldo fields in ROW are
		// left unread by these DTOs.
		ImplantacaoSaldoContabilidadeDTO row = client.getDadosImplantacao(1L, 2026L).get(0);
		ImplantacaoSaldoContabilidadeGroupedDTO grouped = client.findDadosContabilidadeGrouped(1L, 2026L).get(0);

		// The first request taken is the first one sent, so these two assertions follow call
		// order.
		assertThat(server.takeRequest().getPath()).isEqualTo("/tributos-api/api/simam-implantacao-saldo?entidade=1&exercicio=2026");
		assertThat(server.takeRequest().getPath()).isEqualTo("/tributos-api/api/simam-implantacao-saldo/grouped?entidade=1&exercicio=2026");
		assertThat(row.getContribuinte()).isEqualTo(7L);
		// isEqualByComparingTo ignores scale, so 10.5 and 10.50 would both pass here.
		assertThat(row.getValor()).isEqualByComparingTo("10.5");
		assertThat(grouped.getValor()).isEqualByComparingTo("10.5");
	}

	@Test
	void saldoAnaliticoSendsDataFinalAndPrimeiraCarga(@Autowired SaldoAnaliticoContribuinteFeignClient client) throws Exception {
		server.enqueue(json("[" + ROW + "]"));

		// primeiraCarga must go out as a query parameter alongside dataFinal; this method sends no
		// dataInicial.
		SaldoAnaliticoContribuinteDTO row = client.getSaldoAnaliticoContribuinte(1L, FIM, true).get(0);

		assertThat(server.takeRequest().getPath())
				.isEqualTo("/tributos-api/api/saldo-analitico-contribuinte?entidade=1&dataFinal=2026-01-31&primeiraCarga=true");
		assertThat(row.getContribuinte()).isEqualTo(7L);
		assertThat(row.getTributo()).isEqualTo("IPTU");
		// This DTO's amount is read from ROW's saldo field (3.25), not from valor.
		assertThat(row.getSaldo()).isEqualByComparingTo("3.25");
	}

	@Test
	void integracaoContabilSendsTheIdInThePath(@Autowired IntegracaoContabilClient client) throws Exception {
		// ROW is sent bare here, not wrapped in an array, because these two methods return a
		// single object.
		server.enqueue(json(ROW));
		server.enqueue(json(ROW));

		// The ids go into the path, not the query. The server answers both calls with the same
		// ROW, so lote.getId() is 5 because ROW says so, whatever id was requested.
		LoteIntegracaoContabilDTO lote = client.findLote(5L);
		IntegracaoPatrimonialContabilidadeDTO patrimonial = client.findIntegracaoPatrimonial(9L);

		assertThat(server.takeRequest().getPath()).isEqualTo("/tributos-api/api/integracao-contabil/lote/5");
		assertThat(server.takeRequest().getPath()).isEqualTo("/tributos-api/api/integracao-contabil/patrimonial/9");
		assertThat(lote.getId()).isEqualTo(5L);
		// ROW's ISO data string becomes the LocalDate asserted here.
		assertThat(lote.getData()).isEqualTo(LocalDate.of(2026, 1, 15));
		assertThat(patrimonial.getTributo()).isEqualTo("IPTU");
	}

	@Test
	void movimentacaoSendsParamsAndPageableAndReadsThePage(@Autowired MovimentacaoTributoFeignClient client) throws Exception {
		// EloPage's creator reads content, number, size and totalElements. The totalPages and
		// pageable properties are skipped, and the Pageable is rebuilt from number 1 and size 2.
		server.enqueue(json("{\"content\":[" + ROW + "],\"number\":1,\"size\":2,\"totalElements\":3,\"totalPages\":2,\"pageable\":{\"pageNumber\":1,\"pageSize\":2}}"));
		MovimentacaoTributoParams params = new MovimentacaoTributoParams();
		params.setEntidade(1L);
		params.setDataInicial(INICIO);
		params.setDataFinal(FIM);

		// Page 1, size 2, sorted by data goes out as page, size and sort ahead of the params
		// fields, with the comma in "data,ASC" percent-encoded.
		EloPage<MovimentacaoTributoDTO> page = client.findMovimentacoes(params, PageRequest.of(1, 2, Sort.by("data")));

		assertThat(server.takeRequest().getPath()).isEqualTo("/tributos-api/api/movimentacao-tributo"
				+ "?page=1&size=2&sort=data%2CASC&entidade=1&dataInicial=2026-01-01&dataFinal=2026-01-31");
		// PageImpl recomputes the total when offset plus page size exceeds it. Here 2 + 2 = 4 > 3,
		// so the total becomes offset 2 plus 1 row = 3, which matches the body.
		assertThat(page.getTotalElements()).isEqualTo(3);
		assertThat(page.getNumber()).isEqualTo(1);
		assertThat(page.getContent()).singleElement().extracting(MovimentacaoTributoDTO::getTributo).isEqualTo("IPTU");
	}

	@Test
	void relayForwardsTheAuthorizationOfTheRequestInProgress(@Autowired LancamentoCreditoFeignClient client) throws Exception {
		// Empty arrays are enough here, since only the outgoing headers are checked.
		server.enqueue(json("[]"));
		server.enqueue(json("[]"));
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader(HttpHeaders.AUTHORIZATION, "Bearer abc");

		// Binds the mock request to this thread as if a servlet request were in progress. The
		// reset in finally keeps it from leaking into the second call or into later tests on this
		// thread.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		try {
			client.findLancamentoCredito(1L, INICIO, FIM);
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}
		// Called again with nothing bound, so the relay adds no Authorization header to this
		// request.
		client.findLancamentoCredito(1L, INICIO, FIM);

		assertThat(server.takeRequest().getHeader(HttpHeaders.AUTHORIZATION)).isEqualTo("Bearer abc");
		assertThat(server.takeRequest().getHeader(HttpHeaders.AUTHORIZATION)).isNull();
	}

}
